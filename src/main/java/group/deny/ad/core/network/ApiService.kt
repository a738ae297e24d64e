/*
 * Declares Retrofit GET endpoints for ad configuration and ad rewards, each returning an RxJava
 * Single; only the configuration refresh and the reward completion calls send query parameters.
 */
package group.deny.ad.core.network

import io.reactivex.Single as SingleZipper
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface ApiService {
  /**
   * 获取广告配置
   */
  @f_2("v1/ads.config")
  fun getAdsConfig(): SingleZipper<AdsConfigModel>

  /**
   * Fetches the reward model without any query parameters.
   */
  @f_2("v1/ads.reward")
  fun getAdsReward(): SingleZipper<AdsRewardModel>

  /**
   * 刷新广告配置
   */
  @f_2("v1/ads.list_new")
  fun fetchAdsConfig(
    @t_2("book_id") bookId: Int,
  ): SingleZipper<AdsConfigsModel>


  /**
   * 游客获取广告配置
   */
  @f_2("v1/ads.unlogin_list_new")
  fun fetchAdsConfigUnLogin(): SingleZipper<AdsConfigsModel>

  /**
   * 完成激励广告
   */
  @f_2("v1/ads.finish_new")
  fun getRewardByAd(
    @t_2("id") id: Int,
    @t_2("version_id") rewardId: Int,
  ): SingleZipper<AdRewardModel>
}
