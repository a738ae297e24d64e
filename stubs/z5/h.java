// Stand-in for Google Mobile Ads' FullScreenContentCallback, under the obfuscated name the code
// calls it by (the code also imports it as z5.FullScreenCallback).
package z5;

public abstract class h {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
