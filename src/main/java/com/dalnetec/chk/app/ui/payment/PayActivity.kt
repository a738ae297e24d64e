/*
 * Shows the payment screen. handleIntent reads the extras set by createIntent or a deep-link URI,
 * then stacks a PaymentFragment over the content view. It runs on first creation and again on each
 * new intent. Activity results are passed on to that fragment. Back presses finish the activity
 * once only one back stack entry is left.
 */
package com.dalnetec.chk.app.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.dalnetec.chk.app.BaseActivity

class PayActivity : BaseActivity() {

    private var autoBack: Boolean = false
    private var sourcePage = "other"

    /**
     * Any non-null requestCode makes auto_back true, whatever its value; the code itself is not
     * put into the intent.
     */
    companion object {
        const val DEFAULT_CODE = 0

        /** Opens the pay screen from origin; a caller waiting for a result gets it back after a purchase. */
        @JvmStatic
        fun createIntent(context: Context, coins: String? = null, origin: String, requestCode: Int? = null): Intent =
            Intent(context, PayActivity::class.java)
                .putExtra("source_page", origin)
                .putExtra("auto_back", requestCode != null)
                .putExtra("coins", coins)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the payment fragment itself.
        if (savedInstanceState == null) {
            handleIntent()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleIntent read the new extras; each such intent adds
        // another PaymentFragment on top of the earlier ones.
        setIntent(intent)
        handleIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("PaymentFragment")?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onBackPressed() {
        if (handleBackPressed()) return
        val backStackCount = supportFragmentManager.backStackEntryCount
        // One entry means only the fragment added by handleIntent remains; popping it would leave
        // the activity with nothing on screen, so it finishes instead.
        if (backStackCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun handleIntent() {
        autoBack = intent.getBooleanExtra("auto_back", false)

        val uri = intent.data

        val sourceId = uri?.getQueryParameter("book_id")
        val sourceAction = intent.action

        // Without a URI, a missing extra gives "". With a URI that lacks source_page, the previous
        // value stays, which is "other" at first.
        if (uri == null) {
            sourcePage = intent.getStringExtra("source_page") ?: ""
        } else {
            uri.getQueryParameter("source_page")?.let { sourcePage = it }
        }

        // Plain intents default to "pay" and always get a fragment; a URI whose last segment is
        // anything else needs the action open.page.PAY.
        val path = uri?.lastPathSegment ?: "pay"
        if (sourceAction == "open.page.PAY" || path == "pay") {
            supportFragmentManager.commit {
                val fragment = PaymentFragment()
                // When there is no URI or no book_id, sourceId is null and "source" receives the
                // text "null".
                fragment.arguments = bundleOf(
                    "auto_back" to autoBack,
                    "source" to sourceId.toString(),
                    "source_page" to sourcePage,
                    "event_id" to intent.getStringExtra("event_id"),
                    "event_type" to intent.getStringExtra("event_type")
                )
                add(android.R.id.content, fragment, "PaymentFragment")
                addToBackStack(null)
            }
        }
    }
}
