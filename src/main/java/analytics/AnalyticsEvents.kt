package analytics

import com.sensor.app.analytics.Analytics
import org.json.JSONObject

/** Page events of the store screens. */
object AnalyticsEvents {
    @JvmStatic
    fun trackRankingListView(type: String) {
        Analytics.track("view_ranking_list", JSONObject().put("ranking_type", type))
    }
}
