package com.dalnetec.chk.app.ui.accountcenter.record

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.reward.RewardAdapter
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.BatchSubscribeLogFragment
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ChapterSubscribeAdapter
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.LogAdapter
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import model.CostDetail
import model.RecordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The reward log and the unlock records (books, a book's chapters, a batch's chapters). */
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest : SignedInScreenTest() {

    private fun gift(time: Long) = linkedMapOf<String, Any?>(
        "id" to time.toInt(), "user_id" to 3, "book_id" to 3, "gift_id" to 161, "amount" to 50, "create_time" to time
    )

    @Test
    fun rewardLogGroupsGiftsByMonthAndLoadsTheNextPage() {
        // Chie's gifts: the seed's one in November 2025, eight more in November and eight in October.
        StandInServer.state.rewards.addAll((0 until 8).map { gift(1762500000L + it * 3600) } + (0 until 8).map { gift(1760000000L + it * 3600) })
        signIn(3)
        // As the Me tab's reward entry (RewardOpen) sends it.
        open(RecordActivity::class.java) { putExtra("recordType", 2) }
        assertEquals(activity.getString(R.string.title_expense_log), (activity as AppCompatActivity).supportActionBar!!.title)
        val list = list(R.id.record_list)
        val adapter = list.adapter as RewardAdapter
        waitFor { adapter.data.isNotEmpty() }
        // A page holds 15 gifts: nine of November under its header, then six of October under its own.
        assertEquals(listOf("2025-11", "2025-10"), adapter.data.filter { it.isHeader }.map { it.header })
        assertEquals(15, adapter.getNonHeaderItems().size)
        val first = list.rowAt(1)
        assertEquals("Winter Court Flower", first.findViewById<TextView>(R.id.item_record_detail_name).text.toString())
        assertEquals("50" + activity.getString(R.string.coin_unit), first.findViewById<TextView>(R.id.item_record_detail_coin).text.toString())
        // The next page goes on in October without a second header.
        scrollToEnd(list)
        waitFor { adapter.getNonHeaderItems().size == 17 }
        assertEquals(2, adapter.data.count { it.isHeader })
    }

    @Test
    fun subscriptionRecordsOpenABooksChaptersAndABatchsLog() {
        signIn(3)
        val st = StandInServer.state
        val chie = st.user(3)!!
        val winter = st.book(4)
        // Two chapters of Winter Court bought in one batch, one of Quiet Detective alone.
        st.chapters(winter).filter { it["vip"] == 1 }.forEach { st.buy(chie, winter, it, false, 7001) }
        st.buy(chie, st.book(5), st.chapter(st.book(5), 502), false)

        // As the Me tab's subscription entry (subscribeClick) sends it.
        open(SubscribeRecordActivity::class.java)
        val books = list(R.id.payment_list)
        val adapter = books.adapter as LogAdapter
        waitFor { adapter.data.size == 2 }
        val at = adapter.data.indexOfFirst { (it as RecordItem).bookName == "Winter Court" }
        assertEquals(setOf("Quiet Detective", "Winter Court"), adapter.data.map { (it as RecordItem).bookName }.toSet())
        val winterRow = books.rowAt(at)
        assertEquals("2", winterRow.findViewById<TextView>(R.id.item_subscribe_record_chapters).text.toString())

        // A row opens its book.
        tap(winterRow.findViewById(R.id.item_subscribe_record_name))
        val book = next()
        assertEquals(BookDetailActivity::class.java.name, book.component!!.className)
        assertEquals("4", book.getStringExtra("book_id"))

        // Its chapter count opens the book's chapter unlocks.
        tap(books.rowAt(at).findViewById(R.id.item_subscribe_record_chapters))
        val chaptersIntent = next()
        assertEquals(3, chaptersIntent.getIntExtra("recordType", 0))
        open(chaptersIntent)
        assertEquals(activity.getString(R.string.chapter_subscribe_title), (activity as AppCompatActivity).supportActionBar!!.title)
        val chapters = list(R.id.record_list)
        val chapterAdapter = chapters.adapter as ChapterSubscribeAdapter
        waitFor { chapterAdapter.data.size == 2 }
        assertEquals(listOf("Chapter 3: Thaw", "Chapter 2: Bells"), chapterAdapter.data.map { (it.t as CostDetail).chapterTitle })

        // A chapter bought in a batch opens that batch's log.
        tap(chapters.rowAt(0))
        val log = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<BatchSubscribeLogFragment>().single()
        val logList = log.requireView().findViewById<RecyclerView>(R.id.batch_log_list)
        waitFor { (logList.adapter as LogAdapter).data.size == 2 }
    }

    @Test
    fun aRewardLogWithoutGiftsShowsTheEmptyState() {
        val rewards = StandInServer.state.rewards
        val chies = rewards.filter { it["user_id"] == 3 }
        rewards.removeAll(chies)
        try {
            signIn(3)
            open(RecordActivity::class.java) { putExtra("recordType", 2) }
            waitFor { activity.findViewById<android.view.View>(R.id.state_empty_desc)?.isShown == true }
            assertEquals(activity.getString(R.string.account_state_empty_hint),
                activity.findViewById<TextView>(R.id.state_empty_desc).text.toString())
        } finally {
            rewards.addAll(chies)
        }
    }

    @Test
    fun aRefusedRewardLogShowsTheErrorStateAndItsRetryLoadsAgain() {
        signIn(3)
        StandInServer.state.sessions.clear()
        open(RecordActivity::class.java) { putExtra("recordType", 2) }
        waitFor { activity.findViewById<android.view.View>(R.id.state_error_retry)?.isShown == true }
        val adapter = list(R.id.record_list).adapter as RewardAdapter
        assertTrue(adapter.data.isEmpty())
        signIn(3)
        tap(activity.findViewById(R.id.state_error_retry))
        waitFor { adapter.data.isNotEmpty() }
        assertTrue(adapter.data.first().isHeader)
        // The refused token marked the session expired; no later screen of this test takes the flag.
        store.expired = false
    }
}
