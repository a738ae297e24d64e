// Stand-in for Google Mobile Ads' background ad-load task, under the obfuscated name the code
// calls it by. Ads load nothing, so it does nothing.
package q3;

public final class d_2 implements Runnable {
    public d_2(Object adLoader, int kind, Object request, boolean flag) {}

    @Override
    public void run() {}
}
