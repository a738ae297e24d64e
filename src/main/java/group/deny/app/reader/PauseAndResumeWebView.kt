/*
 * Five seconds later pauses the web view, then resumes it 500 ms after that, unless the activity
 * has been destroyed.
 */
package group.deny.app.reader

import kotlinx.coroutines.delay

suspend fun pauseAndResumeWebView(activity: ReaderActivity) {
    delay(5000)
    if (!activity.isDestroyed) activity.mWebView?.onPause()
    delay(500)
    if (activity.isDestroyed) return
    activity.mWebView?.onResume()
}
