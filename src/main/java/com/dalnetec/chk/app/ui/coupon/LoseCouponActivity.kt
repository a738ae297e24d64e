/*
 * Opens the coupon list in mode 2 by hosting a CouponListFragment whose "type" argument is 2.
 */
package com.dalnetec.chk.app.ui.coupon

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class LoseCouponActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chk_coupon_act)
        // Adding the fragment only on a fresh start avoids a second copy after recreation, when
        // the fragment manager restores the first.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val fragment = CouponListFragment()
            val arguments = Bundle()
            arguments.putInt("type", 2)
            fragment.setArguments(arguments)
            add(android.R.id.content, fragment)
            commit()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
