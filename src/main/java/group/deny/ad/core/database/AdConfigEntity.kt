package group.deny.ad.core.database

import androidx.room.Entity

/**
 * An ad placement config of a page for a user (table `ads_config`). showNum counts down to -1
 * as ads are shown; lastShowTime is in milliseconds.
 */
@Entity(tableName = "ads_config", primaryKeys = ["id", "userId"])
data class AdConfigEntity(
    var id: String = "",
    var userId: Int = 0,
    var platform: String = "",
    var page: String = "",
    var pageTitle: String = "",
    var desc: String = "",
    var reward: Int = 0,
    var showNum: Int = 0,
    var interval: Int = 0,
    var lastShowTime: Long = 0L,
    var totalNum: Int = 0,
    var versionId: Int = 0,
    var pageId: Int = 0,
    var advertisType: Int = 0,
    var nextAdIntervalTime: Int = 0,
    var loopUnit: String = "",
    var loopNum: Int = 0,
)
