// Stand-in for Google Mobile Ads' client API (zzco), under the obfuscated name the code calls it
// by: P0 = add the initialization listener, b2 = set the mediation adapter creator.
package app.ads.client;

public interface y0_2 {
    void P0(Object listener);

    void b2(Object adapterCreator);
}
