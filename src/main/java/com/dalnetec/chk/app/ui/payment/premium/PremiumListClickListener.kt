/*
 * Handles taps for the premium list fragment: mode 0 finishes the host activity after any exit
 * transition, while any other mode shows loading, clears the view model's disposables and asks for
 * user info again.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.view.View
import androidx.core.app.ActivityCompat

// mode 0: toolbar navigation, otherwise: retry from the error state
class PremiumListClickListener(private val fragment: PremiumListFragment, private val mode: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    if (mode == 0) {
      ActivityCompat.finishAfterTransition(fragment.requireActivity())
    } else {
      fragment.stateHelper.showLoading()
      fragment.viewModel.clearDisposables()
      fragment.viewModel.requestUserInfo()
    }
  }

}
