package repository;

import io.reactivex.Flowable;
import java.util.List;
import model.AdConfig;

/**
 * The ad config calls com.elritix.data.AdsDataRepository answers. Java, so that Kotlin callers
 * can read getAllConfigFlow() as allConfigFlow.
 */
public interface AdsRepository {
    Object fetchAdsConfig();

    Flowable<List<AdConfig>> getAllConfigFlow();

    Object getRewardByAd(int pid, int sid);
}
