package com.dalnetec.chk.app.ads

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.splash.SplashActivity
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import com.elritix.data.AdsDataRepository
import com.elritix.data.AuthDataRepository
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionEvents
import stubs.server.StandInServer
import java.time.Duration

/**
 * The ad config sync and the ad delegate's no-fill path, for the stand-in server's user 200, whose
 * only ad config (page "welfare", unit "unit-welfare-200") no other test uses.
 */
@RunWith(RobolectricTestRunner::class)
class AdConfigSyncTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }

        const val UID = 200
        const val UNIT = "unit-welfare-200"
    }

    private val repository get() = AdsDataRepository(StoreProvider.coreStore)

    /** The stored sync time is of the last minute (Robolectric's own clock stands apart from the JVM's). */
    private fun syncedJustNow() = System.currentTimeMillis() - repository.getAdsConfigUpdateTime() in 0..60_000

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Signs user 200 in through the app's Google login (a late refusal of an older session may sign
     * it out, so up to three tries), then tells the app of the login as the login screen does.
     */
    private fun signIn() {
        val store = StoreProvider.coreStore
        val signedIn = { store.userId == UID && store.token?.startsWith("token-$UID-") == true }
        repeat(3) {
            if (signedIn()) return@repeat
            AuthDataRepository(store).loginWithGoogle(1, "google-token-$UID", true).subscribe({}, {})
            val end = System.currentTimeMillis() + 5_000
            while (!signedIn() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        waitFor(signedIn)
        SessionEvents.onLogin(ApplicationProvider.getApplicationContext())
    }

    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    @Test
    fun theStartSyncsTheUsersAdConfigsAndNotesWhen() {
        signIn()
        launch()
        waitFor { syncedJustNow() }
        assertEquals(listOf(UNIT), offMain { repository.allConfigFlow.blockingFirst() }.map { it.id })
    }

    @Test
    fun aFailedSyncLeavesNoTimeSoTheNextSyncFetchesAgain() {
        signIn()
        offMain { repository.fetchAdsConfig().blockingGet() }
        assertTrue(syncedJustNow())
        StandInServer.stop()
        try {
            assertTrue(offMain { runCatching { repository.fetchAdsConfig().blockingGet() } }.isFailure)
            assertEquals(0L, repository.getAdsConfigUpdateTime())
        } finally {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    @Test
    fun noAdFillsSoTheRewardsPageKeepsItsAdEntryHidden() {
        // What the platform does with the manifest's providers before the app starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalnetec.chk.app.androidx-startup")
        signIn()
        launch()
        waitFor { AdsCacheManager.instance.getAdConfigByPage("welfare")?.id == UNIT }

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/welfare")).setPackage(app.packageName)
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java, intent).setup().get()
        waitFor { welfare.findViewById<View>(R.id.item_benefits_sign_group)?.visibility == View.VISIBLE }
        // The page's ad delegate asked the cache for the page's rewarded ad; the stand-in filled none.
        waitFor { AdsCacheManager.instance.cachedAd.get(UNIT)?.loadingState == LoadingState.FAILED }
        assertFalse(AdsCacheManager.instance.isPageAdLoaded("welfare"))
        assertEquals(View.GONE, welfare.findViewById<View>(R.id.ads_item).visibility)
    }
}
