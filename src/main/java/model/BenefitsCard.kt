package model

// A coupon or benefit card and its state.
data class BenefitsCard(
    var beginTime: Long = 0L,
    var desc: String = "",
    var endTime: Long = 0L,
    var hideDesc: Boolean = false,
    var hideRemind: Boolean = false,
    var id: Int = 0,
    var link: String = "",
    var name: String = "",
    var shortDesc: String = "",
    var status: Int = 0,
    var usingText: String = "",
    var usingTip: String = "",
) {
    /** The instructions shown: the same flag as [hideDesc], under the name the row's click uses. */
    var expanded: Boolean
        get() = hideDesc
        set(value) { hideDesc = value }
}
