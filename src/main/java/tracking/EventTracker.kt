package tracking

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.database.query.ActivityNavigator
import com.sensor.app.analytics.Analytics
import com.sensor.app.analytics.ExposureEvent
import org.json.JSONObject

/** Reports which list items a screen showed, each once, and marks the items whose taps it reports. */
class EventTracker : ViewModel() {

    private val exposed = HashSet<String>()

    fun trackExposure(view: View, source: String, event: ExposureEvent) {
        if (exposed.add(source + ":" + event.id)) {
            Analytics.track("book_exposure", event.toJson(source))
        }
    }

    /** Gives [view] the book's properties, which the SDK adds to a tap on it. */
    fun trackClick(view: View, source: String, event: ExposureEvent) {
        Analytics.sensorsApi?.setViewProperties(view, event.toJson(source))
    }

    /** The ranking list's cover exposure. */
    fun track(view: View, source: String, event: ExposureEvent) = trackExposure(view, source, event)

    fun trackClickRankingList(type: String, position: Int, section: Int?) {
        Analytics.track("ranking_list_click", rankingJson(type, position, section))
    }

    fun trackRankingListExposure(type: String, position: Int, section: Int?) {
        if (exposed.add("ranking:$type:$position")) {
            Analytics.track("ranking_list_exposure", rankingJson(type, position, section))
        }
    }

    private fun ExposureEvent.toJson(source: String) = JSONObject()
        .put("book_id", id).put("index", index).put("list_position", listPosition)
        .put("list_name", listName).put("module_name", moduleName).put("source_page", source)

    private fun rankingJson(type: String, position: Int, section: Int?) =
        JSONObject().put("ranking_type", type).put("position", position).put("section", section)

    companion object {
        /** The Facebook events logger, the same one ActivityNavigator holds. */
        @JvmStatic
        val mFbLogger get() = ActivityNavigator.mFbLogger

        @JvmStatic
        fun track(context: Context, key: String) = Analytics.track(key, JSONObject())
    }
}
