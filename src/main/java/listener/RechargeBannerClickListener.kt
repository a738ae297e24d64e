package listener

import android.app.Dialog
import android.view.View
import account.AccountHelper
import model.BannerItem

/** The banner of the recharge dialog: opens its link, then closes the dialog. */
class RechargeBannerClickListener(private val dialog: Dialog, private val banner: BannerItem) : View.OnClickListener {
    override fun onClick(v: View) {
        AccountHelper.tryOpenUrl(dialog.context, banner.link, "")
        dialog.dismiss()
    }
}
