package group.deny.ad.admob

import android.content.Context

/**
 * The app's AdMob loader. createAdLoader keeps the application context; ads load nothing, so no
 * loader is built.
 */
class AdmobAdLoader {
    lateinit var context: Context

    fun createAdLoader(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
