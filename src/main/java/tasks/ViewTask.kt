package tasks

import com.dalnetec.chk.app.ui.widget.ActOperationBannerView
import com.dalnetec.chk.app.ui.widget.BannerView
import com.dalnetec.chk.app.ui.widget.LimitChronometer
import java.util.Locale

/**
 * A widget's timed step, by kind: 25 and 26 move a banner (ActOperationBannerView, BannerView) on
 * to its next page, which posts the next step once the scroll settles; 27 shows a
 * LimitChronometer's time left until elapseTime (seconds) and ticks again each second.
 */
class ViewTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            25 -> with(target as ActOperationBannerView) {
                // No step is pending any more; the scroll listener starts the next one.
                state = 0
                if (adapter.itemCount > 1) {
                    currentPosition++
                    recyclerView.smoothScrollToPosition(currentPosition)
                }
            }
            26 -> with(target as BannerView) {
                state = 0
                if (adapter.itemCount > 1) {
                    currentPosition++
                    recyclerView.smoothScrollToPosition(currentPosition)
                }
            }
            else -> with(target as LimitChronometer) {
                val left = maxOf(elapseTime - System.currentTimeMillis() / 1000, 0L)
                text = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
                if (left > 0) postDelayed(this@ViewTask, 1000)
            }
        }
    }
}
