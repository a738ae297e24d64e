/*
 * Launches the payment screen once when created, then passes its outcome, narrowed to OK or
 * cancelled, to the target fragment under that fragment's request code and dismisses itself.
 */
package group.deny.app.reader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dalnetec.chk.app.ui.payment.PayActivity

/**
 * Sends the reader to the top-up screen when the balance is short, and hands the outcome back to
 * its target fragment.
 */
class PrepaymentFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the bundle is non-null, so the restored fragment waits for the pending
        // result instead of opening a second payment screen.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(requireContext(), PayActivity::class.java).putExtra("source", "reader"), REQ_PAY)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_PAY) {
            // Any result other than RESULT_OK, including a custom code, reaches the target as
            // RESULT_CANCELED; the data intent is passed as received.
            targetFragment?.onActivityResult(targetRequestCode, if (resultCode == Activity.RESULT_OK) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
            dismissAllowingStateLoss()
        }
    }

    private companion object {
        const val REQ_PAY = 1
    }
}
