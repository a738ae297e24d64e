/*
 * Shows the buy view when buying is possible; otherwise it is set to GONE and drops out of the
 * layout.
 */
package group.deny.app.reader

import android.view.View

internal class BuyButtonVisibility(
    private val activity: ReaderActivity,
) : (Boolean) -> Unit {

    override fun invoke(canBuy: Boolean) {
        activity.mBuyView.visibility = if (canBuy) View.VISIBLE else View.GONE
    }

}
