/*
 * Robolectric tests that drive the settings screen and the screens it leads to (About, the
 * auto-subscribe list and the network tester) through real clicks, then check the dialogs, started
 * intents, stored settings and database rows that result. Each test builds a fresh activity, and
 * any data the screen reads is seeded on a separate thread that is joined before the activity
 * starts, so it is in place when the screen first loads. Asynchronous results are awaited with
 * waitFor. Dialogs are read back through ShadowDialog's latest dialog, so the control that opens a
 * dialog must be clicked before the dialog is read.
 */
package com.dalnetec.chk.app.ui.setting

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.common.ActWebActivity
import com.elritix.data.BookDataRepository
import com.elritix.data.StoreTest
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.util.ToastUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.AgreementUrls
import java.io.File

/** The settings screen as the Me tab's settings item opens it (Intent(context, SettingActivity)). */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : StoreTest() {

    /**
     * setup() takes the activity through create, start, resume and visible, so views are laid out
     * and the screen's first loads have begun when this returns.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()

    /**
     * Casts whatever dialog was shown last, so a different dialog type fails here with a
     * ClassCastException rather than a failed assertion.
     */
    private fun shownAlert() = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }

    @Test
    fun updateCheckOffersTheServersVersionThenOpensTheStore() {
        // The device has the store app.
        val play = android.content.ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        // Registers the store activity and its https VIEW filter so that an ACTION_VIEW intent for
        // an https link resolves to the store's package on this test device.
        shadowOf(context.packageManager).addActivityIfNotPresent(play)
        shadowOf(context.packageManager).addIntentFilterForActivity(play, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        val activity = open()
        activity.findViewById<View>(R.id.setting_update).performClick()
        // The update check answers asynchronously, so the progress view is checked only once a
        // dialog is up.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, activity.checkUpdateProgress.visibility)
        val dialog = shownAlert()
        // Only the start of the message is compared, so any text after the offered version may
        // change.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("1.1.0"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        // The expected link is built from the running package's name, so a build with a different
        // application id still passes.
        assertEquals("https://play.google.com/store/apps/details?id=${context.packageName}", store.dataString)
    }

    @Test
    fun clearingTheImageCacheEmptiesTheDiskCacheAndItsSize() {
        // Glide keeps the cache folder of the sandbox's first test; it starts again for this one's.
        com.bumptech.glide.Glide.tearDown()
        // Writes 4096 bytes into Glide's default disk-cache folder, giving a known size that can
        // be matched against formatSize(4096).
        val file = File(File(context.cacheDir, "image_manager_disk_cache").apply { mkdirs() }, "cover.0")
        file.writeBytes(ByteArray(4096))
        val activity = open()
        waitFor { activity.imageCacheSizeView.text == ToastUtil.formatSize(4096) }
        activity.findViewById<View>(R.id.setting_clear_image_cache).performClick()
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirm button is clicked, the shown size must fall to formatSize(0) and the
        // file must be gone from disk.
        waitFor { activity.imageCacheSizeView.text == ToastUtil.formatSize(0) }
        assertFalse(file.exists())
    }

    @Test
    fun clearingTheBookCacheForgetsTheDownloadedChapters() {
        val database = store.database
        // The chapter row is written on a joined thread, so it exists before the screen computes
        // its cache size.
        Thread { database.saveCachedChapter(9101, 1) }.apply { start(); join() }
        val activity = open()
        activity.findViewById<View>(R.id.setting_clear_book_cache).performClick()
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.bookCacheSizeView.text == "0KB" }
        // blockingFirst takes the first emission of the stream of cached chapter ids for book
        // 9101.
        assertTrue(database.getCachedChapterIds(9101).blockingFirst().isEmpty())
    }

    @Test
    fun thePageTurnPickerSavesAndShowsTheChosenAnimation() {
        val activity = open()
        activity.findViewById<View>(R.id.setting_flip_animation).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SettingDialog
        // Picking an option should both dismiss the picker and update the row's value text.
        dialog.translationView.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(FlipAnimation.TRANSLATION.getDesc(), activity.flipValueView.text.toString())
        // The screen opened again starts from the saved choice.
        val again = open()
        assertEquals(FlipAnimation.TRANSLATION.getDesc(), again.flipValueView.text.toString())
        again.findViewById<View>(R.id.setting_flip_animation).performClick()
        assertTrue(((ShadowDialog.getLatestDialog() as SettingDialog).translationView as CheckedTextView).isChecked)
    }

    @Test
    fun theAdSwitchAsksThenSavesTheHiddenState() {
        val activity = open()
        val repository = activity.viewModel.repository
        // The starting value is read from the repository, so the test holds whichever state the
        // store starts in.
        val before = repository.getAdSwitch().isHide
        activity.adSwitch.performClick()
        assertTrue(activity.adCloseDialog.isShowing)
        activity.adCloseDialog.findViewById<View>(R.id.dialog_ad_close_confirm).performClick()
        assertFalse(activity.adCloseDialog.isShowing)
        assertEquals(!before, repository.getAdSwitch().isHide)
        // A checked switch means not hidden. For example, if before is false, isHide becomes true
        // and the reopened switch shows unchecked.
        assertEquals(!before, open().adSwitch.isChecked.not())
        // Backing out of the dialog puts the switch back and saves nothing.
        val shown = activity.adSwitch.isChecked
        activity.adSwitch.performClick()
        // Cancelling instead of confirming, then idling, lets the cancel handling reset the switch
        // before it is checked.
        activity.adCloseDialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, activity.adSwitch.isChecked)
        // The saved value is still the one the first confirm stored.
        assertEquals(!before, repository.getAdSwitch().isHide)
        // The close-ads row asks the same.
        activity.findViewById<View>(R.id.setting_close_ad).performClick()
        assertTrue(activity.adCloseDialog.isShowing)
    }

    @Test
    fun thePushToggleSwitches() {
        val toggle = open().findViewById<SwitchCompat>(R.id.setting_receive_push)
        val before = toggle.isChecked
        toggle.performClick()
        // Only the view's checked state is checked here; nothing stored is read.
        assertEquals(!before, toggle.isChecked)
    }

    @Test
    fun theAutoSubscribeListShowsTheBooksAndItsSwitchTurnsOneOff() {
        val repository = BookDataRepository(store)
        // Stores book 1 and marks it auto-subscribed before the list screen is opened.
        Thread {
            store.getBook(1, true)
            repository.setAutoSubscribe(1, true)
        }.apply { start(); join() }
        val settings = open()
        settings.findViewById<View>(R.id.setting_subscribe).performClick()
        val activity = follow(settings, SubscribeSettingActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.auto_subscribe_list)
        waitFor { activity.adapter.data.any { (it as model.BookItem).id == 1 } }
        // A RecyclerView creates child rows only after measure and layout, and without this
        // childCount stays 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.auto_subscribe_name)?.text == store.database.getBook(1)?.name }
        row.findViewById<View>(R.id.auto_subscribe_switch).performClick()
        // Turning a book off is saved asynchronously, so the test waits until the repository's set
        // drops id 1.
        waitFor { repository.getAutoSubscribe().blockingFirst().contains(1).not() }
    }

    /** Books 1 (auto-subscribed) and 2 (as [second] says) stored, then the auto-subscribe screen opened. */
    private fun openAutoSubscribe(repository: BookDataRepository, second: Boolean) = run {
        Thread {
            store.getBook(1, true)
            store.getBook(2, true)
            repository.setAutoSubscribe(1, true)
            repository.setAutoSubscribe(2, second)
        }.apply { start(); join() }
        // Returns the controller rather than the activity, so callers can pause and resume the
        // screen.
        Robolectric.buildActivity(SubscribeSettingActivity::class.java, Intent(context, SubscribeSettingActivity::class.java)).setup()
    }

    @Test
    fun aRecycledAutoSubscribeRowReboundToAnotherBookLeavesThePreviousBookOn() {
        // Rebinding a row to another book changes neither the previous book's switch nor its setting.
        val repository = BookDataRepository(store)
        val activity = openAutoSubscribe(repository, second = true).get()
        val list = activity.findViewById<RecyclerView>(R.id.auto_subscribe_list)
        // at gives -1 while a book is missing from the adapter, which is why the wait checks for
        // values of 0 or more.
        val at = { id: Int -> activity.adapter.data.indexOfFirst { (it as model.BookItem).id == id } }
        waitFor { at(1) >= 0 && at(2) >= 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Book 2 is turned off.
        list.findViewHolderForAdapterPosition(at(2))!!.itemView.findViewById<View>(R.id.auto_subscribe_switch).performClick()
        waitFor { repository.getAutoSubscribe().blockingFirst().contains(2).not() }
        // Book 1's row (switch on) is recycled for book 2, as the list binds a reused row.
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding book 1's holder at book 2's position reproduces what the list does when it
        // recycles a row. The unchecked cast is needed because bindViewHolder takes the adapter's
        // own holder type.
        rows.bindViewHolder(list.findViewHolderForAdapterPosition(at(1))!!, at(2))
        // Rebinding must not add book 1 to the ids marked off, so the set still holds only 2.
        assertEquals(setOf(2), activity.adapter.unsubscribedIds)
        // Gives any delayed save time to run before checking that book 1 is still subscribed.
        idle(500)
        assertTrue(repository.getAutoSubscribe().blockingFirst().contains(1))
    }

    @Test
    fun theAutoSubscribeListReloadedOnResumeReachesTheScreen() {
        // After a pause, the list loaded again on resume is the one the screen shows.
        val repository = BookDataRepository(store)
        val controller = openAutoSubscribe(repository, second = false)
        val activity = controller.get()
        val shows = { id: Int -> activity.adapter.data.any { (it as model.BookItem).id == id } }
        waitFor { shows(1) }
        // second = false, so book 2 is absent from the first load.
        assertFalse(shows(2))
        controller.pause()
        // The change is made while the screen is paused, so only a reload on resume can show book
        // 2.
        Thread { repository.setAutoSubscribe(2, true) }.apply { start(); join() }
        controller.resume()
        waitFor { shows(2) }
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementPages() {
        val settings = open()
        settings.findViewById<View>(R.id.setting_about).performClick()
        val about = follow(settings, AboutActivity::class.java)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The expected text is versionName from the package manager with the fixed build suffix
        // the About screen shows.
        assertEquals("Ver $version-build(d4c53e10aa)", about.versionText.text.toString())
        about.serviceTermsView.performClick()
        // The terms link must open ActWebActivity and pass the page address in the "url" extra.
        assertEquals(AgreementUrls.SERVICE_TERMS, shadowOf(about).nextStartedActivity.also {
            assertEquals(ActWebActivity::class.java.name, it.component?.className)
        }.getStringExtra("url"))
        about.privacyPolicyView.performClick()
        assertEquals(AgreementUrls.PRIVACY_POLICY, shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun eightLogoTapsOpenTheNetworkTesterWhichChecksTheServer() {
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(context, AboutActivity::class.java)).setup().get()
        // Seven taps start nothing, and the eighth opens the tester.
        repeat(7) { about.logoView.performClick() }
        assertEquals(null, shadowOf(about).nextStartedActivity)
        about.logoView.performClick()
        val tester = follow(about, NetworkTesterActivity::class.java)
        tester.findViewById<View>(R.id.network_tester_start).performClick()
        // The report button is enabled once the run has finished, and the log is passed as the
        // message so a failure prints it.
        waitFor { tester.reportButton.isEnabled }
        assertTrue(tester.logBuilder.toString(), tester.logBuilder.contains("Request: HTTP"))
        tester.reportButton.performClick()
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The report copies the whole log as the clipboard's first item.
        assertEquals(tester.logBuilder.toString(), clip.getItemAt(0).text.toString())
    }
}
