// Stand-in for Google Mobile Ads' AdLoadCallback<T> (InterstitialAdLoadCallback is this with T =
// i6.a_2), under the obfuscated name the code calls it by.
package i6;

import z5.i_2;

public abstract class b_2<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(i_2 error) {
    }
}
