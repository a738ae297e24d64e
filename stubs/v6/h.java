// Stand-in for Google Mobile Ads' ServerSideVerificationOptions.Builder, under the obfuscated name the code calls it by: b = userId, c = customData.
package v6;

public class h {
    public String b = "";
    public String c = "";

    public h(int kind) {
    }
}
