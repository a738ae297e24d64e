/*
 * Shows the premium screen by setting its layout and then placing a PremiumListFragment in the
 * platform content container.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class PremiumActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        val premiumListFragment = PremiumListFragment()
        supportFragmentManager.beginTransaction().apply {
            // replace removes any fragment already in that container, so a recreated activity
            // still ends up with a single list fragment there.
            replace(android.R.id.content, premiumListFragment)
        }.commit()
    }
}
