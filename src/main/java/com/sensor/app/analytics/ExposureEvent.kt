package com.sensor.app.analytics

/**
 * One item shown in a list: its [id], its [index] in the list, its position in the ranking
 * ([listPosition], shifted by the ranking's start), and the list or module it belongs to.
 */
class ExposureEvent @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val index: Int,
    @JvmField val listPosition: Int,
    @JvmField val rankStart: Int?,
    @JvmField val listName: String?,
    @JvmField val moduleName: String? = null,
    @JvmField val section: String? = null,
    @JvmField val extra: String? = null
) : AnalyticsItem {
    val moduleId: Int get() = index
    val position: Int get() = listPosition
    val tag: String? get() = listName
}
