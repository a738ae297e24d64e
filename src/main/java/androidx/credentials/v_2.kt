package androidx.credentials

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import model.UserActionDetail

/**
 * The app's status bar helper, under the name the shrinker gave it: translucent status bar,
 * light or dark status bar icons, and the status bar height.
 */
object v_2 {
    /** Draws the content behind a transparent status bar. */
    @JvmStatic
    fun j(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons when [light] is true (for a light background), else light icons. */
    @JvmStatic
    fun i(window: Window, light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    @JvmStatic
    fun g(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** A server pop-up's action to the dialog's detail (title, text, picture, button text). */
    @JvmStatic
    fun p(model: UserActionPopActionDetailModel): UserActionDetail =
        UserActionDetail(
            actionText = model.buttonText,
            desc = model.content,
            image = model.image,
            title = model.title,
        )
}
