// Stand-in for Google Mobile Ads' ServerSideVerificationOptions.Builder, under the name the code calls it by: value = userId, currentPage = customData.
package v6;

public class PopupHolder {
    public String value = "";
    public String currentPage = "";

    public PopupHolder(int kind) {
    }

    public Options build() {
        return new Options(value, currentPage);
    }

    public static final class Options {
        public final String userId;
        public final String customData;

        Options(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }
    }
}
