/*
 * Shows a CouponListFragment over android.R.id.content, giving it a "type" argument through a
 * helper built on supportFragmentManager.
 */
package com.dalnetec.chk.app.ui.coupon

import android.os.Bundle
import androidx.fragment.app.a_2
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class CouponActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chk_coupon_act)

        a_2(supportFragmentManager).run {
            e(
                CouponListFragment().apply {
                    // Because defaultType is private and fixed, every launch of this activity
                    // opens the list with type 1.
                    arguments = Bundle().apply { putInt(TYPE_KEY, defaultType) }

                },
                null,
                android.R.id.content
            )
            h()
        }
    }

    companion object {
        const val NONE = 0
        private const val TYPE_KEY = "type"
        private const val defaultType = 1
    }
}
