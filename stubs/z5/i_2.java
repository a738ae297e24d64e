// Stand-in for Google Mobile Ads' LoadAdError, under the obfuscated name the code calls it by.
package z5;

public class i_2 extends a_2 {
    /** ERROR_CODE_NO_FILL: the stand-in SDK never has an ad to serve. */
    public static final int NO_FILL = 3;

    public i_2(int code, String message) {
        super(code, message);
    }

    public static i_2 noFill() {
        return new i_2(NO_FILL, "No fill.");
    }
}
