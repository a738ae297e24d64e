package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalnetec.chk.app.ui.payment.PayActivity

/** Opens the payment screen with the extras PayActivity reads. */
object PayLauncher {

    /** A book id travels as the "book_id" query of a "pay" URI, the only place PayActivity reads it. */
    @JvmStatic
    fun start(
        context: Context,
        autoBack: Boolean,
        bookId: String?,
        sourcePage: String?,
        eventId: String?,
        eventType: String?
    ) {
        val intent = Intent(context, PayActivity::class.java)
            .putExtra("auto_back", autoBack)
            .putExtra("source_page", sourcePage)
            .putExtra("event_id", eventId)
            .putExtra("event_type", eventType)
        if (bookId != null) {
            intent.data = Uri.Builder().path("pay").appendQueryParameter("book_id", bookId)
                .appendQueryParameter("source_page", sourcePage ?: "").build()
        }
        context.startActivity(intent)
    }
}
