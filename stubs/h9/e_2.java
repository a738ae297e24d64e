// Stand-in for a Facebook SDK callback (the ProfileManager's "me" request callback), under the
// obfuscated name the code calls it by. The stand-in SDK makes no requests, so it is never called.
package h9;

public final class e_2 {
    public final int kind;

    public e_2(int kind) { this.kind = kind; }
}
