// Stand-in for AdMob's AdRequest.Builder (and a Firebase component factory, merged under the same
// obfuscated name), under the name the code calls it by. Ads load nothing, so it holds no options.
package j9;

public final class d_2 {
    public final int kind;
    /** The context of the factory role. */
    public Object b;

    public d_2(int kind) { this.kind = kind; }
}
