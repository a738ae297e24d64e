// Stand-in for Google Mobile Ads' flag registry (zzba), under the obfuscated name the code calls
// it by; it hands on to the g6.r_2 stand-in, so every flag reads as off.
package app.ads.client;

public final class r_2 {
    public static final g6.r_2 d = g6.r_2.d;

    private r_2() {
    }
}
