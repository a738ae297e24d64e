/*
 * After 500 ms, runs each script in the web view and ignores the results; a null view skips them
 * all.
 */
package group.deny.app.reader

import android.webkit.WebView
import kotlinx.coroutines.delay
import ye.PageScripts

suspend fun evaluatePageScripts(holder: PageScripts, view: WebView?) {
    delay(500)
    holder.scripts.forEach { script ->
        view?.evaluateJavascript(script, null)
    }
}
