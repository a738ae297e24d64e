package group.deny.snsauth

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** Buttons of the Play services update dialog: 0 opens the store page, 1 declines; both end the sign-in as cancelled. */
class UpdateDialogClickListener(private val fragment: AuthFragment, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (type == 0) {
            runCatching {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                )
            }
        }
        dialog.dismiss()
        fragment.getAuthViewModel().addCallback(AuthCancel(0, AuthType.AUTH_TYPE_GOOGLE))
    }
}
