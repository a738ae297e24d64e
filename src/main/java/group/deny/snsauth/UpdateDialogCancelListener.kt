package group.deny.snsauth

import android.content.DialogInterface

/** The Play services update dialog was cancelled: the Google sign-in ends as cancelled. */
class UpdateDialogCancelListener(private val fragment: AuthFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.getAuthViewModel().addCallback(AuthCancel(0, AuthType.AUTH_TYPE_GOOGLE))
    }
}
