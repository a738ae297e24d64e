// Stand-in for Google Mobile Ads' AdListener wrapper (zzg), under the obfuscated name the code
// calls it by; it only holds the listener.
package app.ads.client;

public final class g2_2 {
    public final z5.b_2 a;

    public g2_2(z5.b_2 listener) {
        this.a = listener;
    }
}
