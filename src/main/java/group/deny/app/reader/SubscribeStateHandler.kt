/*
 * On a successful subscribe result that has data, restarts the report timer from the returned
 * seconds and may show a mission toast with its start animation. Non-success statuses and null
 * data change nothing.
 */
package group.deny.app.reader

import android.view.View
import com.dalnetec.chk.app.R
import resource.Resource
import resource.SuccessState
import pe.SubscribeResult

internal class SubscribeStateHandler(
    private val activity: ReaderActivity,
) : (Resource<SubscribeResult?>) -> Unit {

    override fun invoke(it: Resource<SubscribeResult?>) {
        if (it.status is SuccessState) {
            val data = it.data
            if (data != null) {
                activity.stopReportTimer()
                val seconds = data.seconds
                // The timer was just stopped and restarts only for positive seconds, converted to
                // milliseconds: 30 gives 30000, while zero leaves it stopped.
                if (seconds > 0) {
                    activity.startReportTimer(seconds * 1000)
                }
                if (data.missions.isNotEmpty() && data.show) {
                    activity.mMissionToastView.visibility = View.VISIBLE
                    activity.mMissionText.text = data.message
                    activity.mMissionImage.setImageResource(R.drawable.img_mission_proceed)
                    activity.mAnimatorStart.addListener(ReaderAnimatorListener(activity, 1))
                    activity.mAnimatorStart.start()
                }
            }
        }
    }

}
