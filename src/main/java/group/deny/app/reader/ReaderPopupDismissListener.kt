/*
 * When the popup closes while the controller is hidden, the window's decor view goes to
 * ToastUtil.hideSystemUi.
 */
package group.deny.app.reader

import android.widget.PopupWindow
import com.evbetor.app.util.ToastUtil

class ReaderPopupDismissListener(private val activity: ReaderActivity) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        with(activity) {
            if (isControllerHidden) {
                ToastUtil.hideSystemUi(window.decorView)
            }
        }
    }
}
