/*
 * Robolectric tests of the launch screen that check where it routes. With no cached splash it goes
 * home after a short delay. With a cached splash that is valid now, it shows the ad viewport and a
 * countdown that can be skipped, and a tap on its image opens the book over the main screen. The
 * screen also queues its background work at start. Going home is checked as a navigation intent
 * with a /home path that the package manager resolves to MainActivity, with the splash finishing.
 */
package com.dalnetec.chk.app.ui.splash

import android.content.Intent
import android.view.View
import androidx.work.WorkManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.elritix.data.StoreTest
import com.elritix.data.network.model.SplashModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : StoreTest() {

    /**
     * The same intent the launcher sends.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    private fun assertGoesHome(activity: SplashActivity) {
        // Consumes the next started intent, so each test calls this once after the navigation has
        // happened.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("elritix.intent.action.NAVIGATION", next.action)
        assertEquals("/home", next.data?.path)
        val resolved = activity.packageManager.resolveActivity(next, 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutCachedSplashGoesHomeAfterItsDelay() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idle(900)
        // Nothing starts by 900 ms, but by 1200 ms home has been opened, so the delay falls
        // between the two.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        idle(300)
        assertGoesHome(activity)
    }

    private fun startWithCachedSplash(): SplashActivity {
        val now = System.currentTimeMillis()
        store.cache.saveSplash(
            SplashModel(type = "BOOK", bookId = 1, duration = 3, image = "", startTime = now - 60_000, endTime = now + 60_000)
        )
        // commit() writes synchronously, so the value is stored before the activity reads it at
        // start.
        context.getSharedPreferences("app.intro.checker", 0).edit().putInt("startNeedIntro", 2).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Lets the cached splash's setup run before the views are checked.
        idle(100)
        return activity
    }

    @Test
    fun cachedSplashShowsImageCountdownAndSkipGoesHome() {
        val activity = startWithCachedSplash()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splash_ad_viewport).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splash_normal_viewport).visibility)
        // 1.1 seconds into the 3-second countdown, nothing has been started yet.
        idle(1100)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        activity.findViewById<View>(R.id.splash_chronometer).performClick()
        assertGoesHome(activity)
    }

    @Test
    fun tapOnCachedBookSplashOpensTheBookOverTheMainScreen() {
        val activity = startWithCachedSplash()
        activity.findViewById<View>(R.id.splash_subject_image).performClick()
        // The two started intents are keyed by class name, so their order does not matter. Two
        // intents for the same class would collapse into one key and fail the set check.
        val started = List(2) { shadowOf(activity).nextStartedActivity }.associateBy { it.component?.className }
        assertEquals(setOf(MainActivity::class.java.name, BookDetailActivity::class.java.name), started.keys)
        // The book id is passed as the string "1", not as an int.
        assertEquals("1", started[BookDetailActivity::class.java.name]?.getStringExtra("book_id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startQueuesItsWork() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val work = WorkManager.getInstance(activity)
        for (name in listOf("SplashFetchWorker", "UpdateHistoryProgressWorker", "InitBookShelfWorker")) {
            // Each name is unique work, so a non-empty list shows the work was enqueued at start.
            assertTrue(name, work.getWorkInfosForUniqueWork(name).get().isNotEmpty())
        }
        // WorkManager tags each request with its worker's class name, so the ads sync is found by
        // that tag.
        assertTrue(work.getWorkInfosByTag(com.evbetor.app.data.work.AdsConfigSyncWorker::class.java.name).get().isNotEmpty())
    }
}
