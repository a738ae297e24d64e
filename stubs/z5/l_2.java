// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (c = onUserEarnedReward).
package z5;

import com.google.android.gms.internal.ads.yk;

public interface l_2 {
    void c(yk rewardItem);
}
