package group.deny.app.reader

import androidx.core.view.GravityCompat
import com.google.android.gms.internal.appset.h

/**
 * Runs after a controller click: kind 0 lets the same button be clicked again, kind 1 opens the
 * chapter index drawer of the reader behind the controller.
 */
class DelayedAction(private val view: PageControllerView2, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> view.lastClickedId = 0
            else -> {
                val activity = (view.callback as h).b as ReaderActivity
                activity.mReaderView.openDrawer(GravityCompat.START)
            }
        }
    }
}
