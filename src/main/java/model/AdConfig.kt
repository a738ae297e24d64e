package model

// The ads setting for one page: which ad unit, how often it may show, and its reward.
data class AdConfig(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var image: String = "",
    @JvmField var action: String = "",
    @JvmField var type: Int = 0,
    @JvmField var position: Int = 0,
    @JvmField var status: Int = 0,
    @JvmField var createTime: Long = 0L,
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0,
    @JvmField var clickCount: Int = 0,
    @JvmField var rewardType: Int = 0,
    @JvmField var rewardAmount: Int = 0,
    @JvmField var showCount: Int = 0,
    @JvmField var maxShowCount: Int = 0,
    @JvmField var extra: String = "",
    @JvmField var version: String = "",
    @JvmField var page: String = "",
    @JvmField var remainCount: Int = 0,
    @JvmField var intervalSeconds: Int = 0,
    @JvmField var intervalMode: Int = 0,
    @JvmField var lastShownTime: Long = 0L,
    @JvmField var state: Int = 0,
    @JvmField var remainingMs: Long = 0L,
    @JvmField var countdownMillis: Long = 0L,
    @JvmField var reward: Int = 0,
) {
    /** The shows left, as the gift dialog reads them: remainCount under its other name. */
    val count: Int get() = remainCount
}
