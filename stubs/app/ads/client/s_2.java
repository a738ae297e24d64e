// Stand-in for Google Mobile Ads' FullScreenContentCallback wrapper (zzbc), under the obfuscated
// name the code calls it by; it only holds the callback.
package app.ads.client;

public final class s_2 {
    public final Object a;

    public s_2(Object callback) {
        this.a = callback;
    }
}
