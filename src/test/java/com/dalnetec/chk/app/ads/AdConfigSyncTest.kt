package com.dalnetec.chk.app.ads

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.startup.InitializationProvider
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookScreenTest
import com.dalnetec.chk.app.ui.gift.RewardDialog
import com.dalnetec.chk.app.ui.splash.SplashActivity
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import com.elritix.data.AdsDataRepository
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionEvents
import stubs.server.StandInServer

/**
 * The ad config sync and the ad delegate's no-fill path, for the stand-in server's user 200 (ad
 * slots "welfare" and "reward_item_list" with shows left), whom no other test uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class AdConfigSyncTest : BookScreenTest() {

    private val repository get() = AdsDataRepository(StoreProvider.coreStore)

    /** The stored sync time is of the last minute (Robolectric's own clock stands apart from the JVM's). */
    private fun syncedJustNow() = System.currentTimeMillis() - repository.getAdsConfigUpdateTime() in 0..60_000

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** Signs [uid] in, then tells the app of the login as the login screen does. */
    private fun signInAs(uid: Int) {
        signIn(uid)
        SessionEvents.onLogin(context)
    }

    /** The process starts (the platform sets up the manifest's providers) and the launcher opens the app. */
    private fun start(uid: Int) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalnetec.chk.app.androidx-startup")
        signInAs(uid)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
    }

    @Test
    fun theStartSyncsTheUsersAdConfigsAndNotesWhen() {
        start(200)
        await { syncedJustNow() }
        assertEquals(setOf("unit-welfare-200", "unit-gift-200"), offMain { repository.allConfigFlow.blockingFirst() }.map { it.id }.toSet())
    }

    @Test
    fun aFailedSyncLeavesNoTimeSoTheNextSyncFetchesAgain() {
        signInAs(200)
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
        start(200)
        await { AdsCacheManager.instance.getAdConfigByPage("welfare")?.id == "unit-welfare-200" }

        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/welfare")).setPackage(context.packageName)
        val welfare = open(WelfareActivity::class.java, intent)
        await { welfare.findViewById<View>(R.id.item_benefits_sign_group)?.visibility == View.VISIBLE }
        // The page's ad delegate asked the cache for the page's rewarded ad; the stand-in filled none.
        await { AdsCacheManager.instance.cachedAd.get("unit-welfare-200")?.loadingState == LoadingState.FAILED }
        assertFalse(AdsCacheManager.instance.isPageAdLoaded("welfare"))
        assertEquals(View.GONE, welfare.findViewById<View>(R.id.ads_item).visibility)
    }

    /** The free gift's button as the detail page's "Send a gift" shows it, the free gift picked. */
    private fun freeGiftButton(uid: Int): View {
        start(uid)
        await { AdsCacheManager.instance.getAdConfigByPage("reward_item_list")?.id == "unit-gift-$uid" }
        val detail = openDetail(2)
        detail.findViewById<View>(R.id.book_detail_send_gift).performClick()
        idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog
        await { dialog.mBinding.dialogRewardRv.findViewHolderForAdapterPosition(0) != null }
        dialog.mBinding.dialogRewardRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(0, dialog.selectedIndex)
        return dialog.mBinding.dialogRewardCommit
    }

    @Test
    fun theFreeGiftWaitsForAnAdWhileShowsAreLeft() {
        // Shows are left but no ad filled: the button asks for a video and stays off.
        val left = freeGiftButton(200) as android.widget.TextView
        assertEquals(context.getString(R.string.send_gift_watch_ad), left.text.toString())
        assertFalse(left.isEnabled)
    }
}
