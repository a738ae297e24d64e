package session

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Tells the screens that reload for a signed-in user (shelf, history, web pages) of a login. */
object SessionEvents {

    @JvmStatic
    fun onLogin(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
    }
}
