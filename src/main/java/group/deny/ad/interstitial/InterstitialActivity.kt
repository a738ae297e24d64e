/*
 * Portrait-only host activity that places an InterstitialNativeFragment into the content view and
 * forwards the ad_page_key extra as that fragment's argument.
 */
package group.deny.ad.interstitial

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

/**
 * The native ad interstitial page
 */
class InterstitialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ignore rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = androidx.fragment.app.a_2(supportFragmentManager)
        val key = intent.getStringExtra("ad_page_key")
        transaction.e(
            InterstitialNativeFragment().also {
                // A missing extra becomes an empty key rather than null.
                it.arguments = bundleOf("ad_page_key" to (key ?: ""))
            },
            null,
            android.R.id.content,
        )
        transaction.h()
    }
}
