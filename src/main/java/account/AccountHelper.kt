package account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.Injection

/**
 * Opens the app's links: in-app paths go through the navigation action (the manifest routes them
 * to their screens), web links to the browser. Every opener returns false when the user has to
 * sign in first (the pay page while signed out) or when nothing could open the link; callers then
 * show the login screen. The source argument is kept for the callers' sake and is not used.
 */
class AccountHelper {

    fun open(context: Context, link: String?, source: String) = Companion.open(context, link, source)

    fun openUri(context: Context, link: String?, source: String) = Companion.open(context, link, source)

    fun openLink(context: Context, link: String?, source: String) = Companion.open(context, link, source)

    fun openUrl(context: Context, link: String?, source: String) = Companion.open(context, link, source)

    fun handleUrl(context: Context, link: String?, source: String) = Companion.open(context, link, source)

    /** Signed in: opens the pay page for [productId]. Signed out: false. */
    fun checkLogin(context: Context, productId: Any?, source: String): Boolean {
        if (!signedIn()) return false
        val pay = navigationUri(context, "pay").buildUpon()
            .appendQueryParameter("product_id", productId.toString()).build()
        return open(context, pay, source)
    }

    /** Chapters of [bookId] can be unlocked only by a signed-in user. */
    fun canUnlock(activity: Activity, bookId: Int, source: String) = signedIn()

    companion object {
        @JvmStatic
        fun open(context: Context, uri: Uri, source: String): Boolean {
            if (!signedIn() && uri.scheme == context.getString(R.string.navigation_uri_scheme) &&
                uri.pathSegments.firstOrNull() == "pay"
            ) return false
            val intent = if (uri.scheme == "http" || uri.scheme == "https") {
                Intent(Intent.ACTION_VIEW, uri)
            } else {
                Intent("elritix.intent.action.NAVIGATION", uri)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setPackage(context.packageName)
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }

        fun open(context: Context, link: String?, source: String) =
            !link.isNullOrBlank() && open(context, Uri.parse(link), source)

        fun navigate(context: Context, uri: Uri, source: String) = open(context, uri, source)

        fun handleUrl(context: Context, link: String?, source: String) = open(context, link, source)

        fun tryOpenUrl(context: Context, link: String?, source: String) = open(context, link, source)

        private fun signedIn() = Injection.userId() > 0

        private fun navigationUri(context: Context, path: String): Uri = Uri.Builder()
            .scheme(context.getString(R.string.navigation_uri_scheme))
            .authority(context.getString(R.string.navigation_uri_host))
            .path(path)
            .build()
    }
}
