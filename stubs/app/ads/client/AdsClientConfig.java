// Stand-in for Google Mobile Ads' flag registry (zzba), under the readable name c_2 imports it by;
// it hands on to the g6.r_2 stand-in, so every flag reads as off.
package app.ads.client;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        /** The flag's value. */
        public Object read(Object flag) { return g6.r_2.d.c.a(flag); }
    }
}
