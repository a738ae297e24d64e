package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's plain message dialog; the positive button only closes it. */
class AppDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    fun setDialogPositiveButton(text: String): AppDialogBuilder {
        setPositiveButton(text, null)
        return this
    }
}
