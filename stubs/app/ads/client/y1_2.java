// Stand-in for Google Mobile Ads' MediaContent (zzep), under the obfuscated name the code calls it
// by; it only holds the media service. The stand-in SDK never loads a native ad.
package app.ads.client;

public final class y1_2 {
    public final Object a;

    public y1_2(Object media) {
        this.a = media;
    }
}
