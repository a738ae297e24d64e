package app.database.query

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalnetec.chk.app.ui.common.ActWebActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Opens a web page (terms, events, activity links) in the app's web screen. */
object WebNavigator {
    @JvmStatic
    fun open(context: Context, url: String?) {
        val intent = Intent(context, ActWebActivity::class.java).putExtra("url", url ?: "")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) = open(context, url)

    /** Reads a JSON array of [type] items; null when the text is not such a list. */
    @JvmStatic
    fun <T> parseList(moshi: Moshi, type: Class<T>, json: String): List<T>? = try {
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
    } catch (e: Exception) {
        null
    }
}
