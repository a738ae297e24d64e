// Stand-in for Google Mobile Ads' client API holder (zzay.zza().zzb), under the obfuscated name
// the code calls it by. Ads load nothing, so it holds a plain placeholder.
package g6;

public final class p_2 {
    /** The one instance. */
    public static final p_2 f = new p_2();
    /** The client API. */
    public final Object b = new Object();
}
