package alert

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dalnetec.chk.app.R

/** Small alert dialogs. */
object TagColors {
    /** Asks [message]; [onConfirm] runs on the confirm button, cancel only closes. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, message: String, onConfirm: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm_2, onConfirm)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
