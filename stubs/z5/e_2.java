// Stand-in for Google Mobile Ads' AdRequest, built from its builder; the stand-in SDK reads nothing
// from it.
package z5;

public class e_2 {
    public final Object a;

    public e_2(Object builder) {
        this.a = builder;
    }
}
