// Stand-in for a Facebook SDK background task (several kinds under one obfuscated name), under the
// name the code calls it by. The stand-in SDK has no background work, so it does nothing.
package a5;

public final class a_2 implements Runnable {
    public final int kind;

    public a_2(int kind) { this.kind = kind; }

    @Override
    public void run() {}
}
