package com.dalnetec.chk.app.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnetec.chk.app.ui.booktopic.BookTopicActivity
import com.dalnetec.chk.app.ui.booktopic.BookTopicFragment
import com.dalnetec.chk.app.ui.message.MessageActivity
import com.dalnetec.chk.app.ui.message.MessageFragment
import com.dalnetec.chk.app.ui.payment.PayActivity
import com.dalnetec.chk.app.ui.payment.PaymentFragment
import com.dalnetec.chk.app.ui.ranking.RankingActivity
import com.dalnetec.chk.app.ui.ranking.RankingFragment
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import com.dalnetec.chk.app.ui.welfare.WelfareFragment
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens that host one fragment, recreated as a rotation does: the fragment manager restores that fragment. */
@RunWith(RobolectricTestRunner::class)
class RecreatedScreensTest : StoreTest() {

    /**
     * Setting the package keeps the link inside this app, so Robolectric builds the screen from
     * the same intent the manifest would route.
     */
    private fun link(path: String) = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/$path")).setPackage(context.packageName)

    /** The [type] screen that [intent] opens, recreated once it has been shown. */
    private fun <T : FragmentActivity> recreated(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().recreate().get()

    /**
     * The type check needs a reified parameter, and only the activity's own fragment manager is
     * counted, not child fragments. A restored fragment plus a newly added one would give 2.
     */
    private inline fun <reified F : Fragment> FragmentActivity.count() = supportFragmentManager.fragments.count { it is F }

    @Test
    fun aRecreatedScreenShowsItsRestoredFragmentAndAddsNoSecondOne() {
        // onCreate adds a screen's fragment only on a first create; on recreation it is the restored one alone.
        signIn(1)
        // The message screen is opened with an explicit intent rather than a link, and the
        // signed-in user with id 1 lets it load.
        assertEquals(1, recreated(MessageActivity::class.java, Intent(context, MessageActivity::class.java)).count<MessageFragment>())
        assertEquals(1, recreated(WelfareActivity::class.java, link("welfare")).count<WelfareFragment>())
        assertEquals(1, recreated(BookTopicActivity::class.java, link("topic?section=1")).count<BookTopicFragment>())
        assertEquals(1, recreated(RankingActivity::class.java, link("ranking/1")).count<RankingFragment>())
        val pay = recreated(PayActivity::class.java, PayActivity.createIntent(context, origin = "me"))
        assertEquals(1, pay.count<PaymentFragment>())
        // The payment fragment sits on the back stack, so recreation must restore exactly one
        // entry as well as one fragment.
        assertEquals(1, pay.supportFragmentManager.backStackEntryCount)
    }
}
