// Stand-in for Google Mobile Ads' AdLoader.Builder internals (zzbn), under the obfuscated name the
// code calls it by: N3 = forNativeAd, y1 = withAdListener, zze = build. The built loader loads
// nothing.
package app.ads.client;

public class f0_2 {
    public void N3(Object nativeAdListener) {
    }

    public void y1(g2_2 adListener) {
    }

    public Object zze() {
        return new z1_2(new a2_2());
    }
}
