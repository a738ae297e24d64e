/*
 * Retry handler for the error view: it zeroes itemCount and requests page 0, the same steps as
 * resetAndRefresh.
 */
package com.dalnetec.chk.app.ui.boutique

import android.view.View

class RefreshClickListener(private val fragment: BoutiqueFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.itemCount = 0
        fragment.boutiqueViewModel!!.requestSignal.onNext(0)
    }
}
