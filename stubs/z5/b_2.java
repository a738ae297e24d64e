// Stand-in for Google Mobile Ads' AdListener, under the obfuscated name the code calls it by.
package z5;

public abstract class b_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(i_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
