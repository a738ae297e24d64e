package com.dalnetec.chk.app.ui.accountcenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.elritix.data.StoreTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the account tests share: the Me tab and the screens it starts (waiting and signing out are StoreTest's). */
object AccountTestSupport {

    fun waitFor(condition: () -> Boolean) = StoreTest.waitFor(condition)

    fun signOut() = StoreTest.signOut()

    /** The main screen as the splash screen's home link opens it, then a tap on the Me tab. */
    fun openMeTab(): MainActivity {
        val home = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home"))
        shadowOf(StoreTest.context).clearNextStartedActivities()
        val activity = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).findViewById<View>(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun MainActivity.meTab() = supportFragmentManager.fragments.single { it.isVisible } as AccountCenterFragment

    /**
     * The next started activity that resolves to [screen], skipping those started before it (the
     * started-activity queue is one for the whole app); null when there is none.
     */
    fun startedOrNull(from: Context, screen: Class<*>): Intent? {
        val pm = from.packageManager
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val intent = shadowOf(from.applicationContext as android.app.Application).nextStartedActivity ?: return null
            if (pm.resolveActivity(intent, 0)?.activityInfo?.name == screen.name) return intent
        }
    }

    /** As [startedOrNull], checked to be there. */
    fun nextStarted(from: Context, screen: Class<*>): Intent {
        val intent = startedOrNull(from, screen)
        assertEquals(screen.name, intent?.let { from.packageManager.resolveActivity(it, 0)?.activityInfo?.name })
        return intent!!
    }
}
