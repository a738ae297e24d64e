package app.holder

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short message bar at the bottom of the screen (a Snackbar). */
object MessageBar {
    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
}
