// Stand-in for Spongy Castle's XMSS WOTSPlusParameters (package-private there), under the
// obfuscated name the code calls it by: a = digest size, c = len (number of public key parts).
package androidx.collection;

public final class h {
    public final int a;
    public final int c;

    public h(int digestSize, int len) {
        this.a = digestSize;
        this.c = len;
    }
}
