// Stand-in for Google Mobile Ads' AdError, under the obfuscated name the code calls it by.
package z5;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
