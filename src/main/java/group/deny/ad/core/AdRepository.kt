package group.deny.ad.core

/** The ad store's stored timestamps that the ad managers read. */
interface AdRepository {
    fun getAdsConfigUpdateTime(): Long
    fun getH5ConfigMd5(): String
}
