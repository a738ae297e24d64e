package navigation

import account.AccountHelper
import android.content.Context
import android.net.Uri

/**
 * Decides which links from a web page the app opens itself: every link that is not a web
 * address (the app's navigation links and other app schemes). Those go through AccountHelper.
 */
class Navigator {
    fun open(context: Context, uri: String) = AccountHelper.open(context, Uri.parse(uri), "web")

    companion object {
        @JvmStatic
        fun handles(uri: String): Boolean {
            val scheme = Uri.parse(uri).scheme ?: return false
            return scheme != "http" && scheme != "https"
        }
    }
}
