// Stand-in for Google Mobile Ads' fallback ad loader (zzeu), under the obfuscated name the code
// calls it by; it loads nothing.
package app.ads.client;

public final class z1_2 {
    public z1_2(a2_2 loader) {
    }
}
