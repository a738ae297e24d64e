/*
 * Tests for the message centre. openMessages signs in a user, opens MessageActivity and keeps its
 * single MessageFragment in the lateinit screen field, so it must run before page or rows are
 * used. page reads the pager adapter's list fragment at an index (index 1 is the event tab), and
 * rows reads that fragment's RecyclerView. The tests check StandInServer.state afterwards for the
 * messages' read flags and for deletions.
 */
package com.dalnetec.chk.app.ui.message

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.SignedInScreenTest
import com.dalnetec.chk.app.ui.dialog.NormalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The message centre: its system and event tabs, the event tab's badge, and deleting messages. */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest : SignedInScreenTest() {

    private lateinit var screen: MessageFragment

    private fun openMessages(uid: Int) {
        signIn(uid)
        // As the Me tab's message entry (MessageOpen, behind the login) sends it.
        open(MessageActivity::class.java)
        // The call single() fails the test if the activity does not hold exactly one
        // MessageFragment.
        screen = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    }

    private fun page(i: Int) = screen.mAdapter.getItem(i) as MessageListFragment

    private fun rows(i: Int) = page(i).requireView().findViewById<RecyclerView>(R.id.message_list_view)

    @Test
    fun theEventTabShowsItsMessagesAndABadgeWhileOneIsUnread() {
        openMessages(2)
        // User 2's first tab lists exactly one message, "Welcome".
        waitFor { page(0).adapter.data.isNotEmpty() }
        assertEquals(listOf("Welcome"), page(0).adapter.data.map { it.title })
        // The event tab holds an unread message: its badge shows, until the tab is opened.
        assertEquals(View.VISIBLE, screen.badge.badgeView.visibility)
        // Tapping the badge switches the pager to item 1, and the badge's view is removed entirely
        // rather than only hidden.
        tap(screen.badge)
        assertEquals(1, screen.binding!!.mesPager.currentItem)
        assertNull(screen.badge.badgeView)
        waitFor { page(1).adapter.data.isNotEmpty() }
        assertEquals("Weekend event", page(1).adapter.data.single().title)
        // The server marks listed messages read.
        assertTrue(StandInServer.state.messages.single { it["id"] == 4 }["is_read"] == true)
    }

    @Test
    fun editSelectAllAndDeleteAfterConfirming() {
        openMessages(3)
        // User 3 starts with two messages in the first tab, which makes "select all" differ from a
        // single pick.
        waitFor { page(0).adapter.data.size == 2 }
        val b = screen.binding!!
        // Edit mode shows the exit, select and select-all controls, hides the tab indicator and
        // shows each row's selection mark.
        tap(b.enterEditor)
        assertTrue(b.outEditor.isShown && b.selectGroup.isShown && b.allSelect.isShown)
        assertFalse(b.magicIndicatorGroup.isShown)
        assertTrue(rows(0).rowAt(0).findViewById<View>(R.id.item_message_logo).isShown)

        // One row, then all of them.
        tap(rows(0).rowAt(0))
        assertEquals(1, page(0).selectionCount())
        // The message loop is drained before checking the delete group, because it becomes enabled
        // only after the selection change has been applied.
        idle()
        assertTrue(b.selectAllDelGroup.isEnabled)
        assertEquals(activity.getString(R.string.delete_bracket, 1), b.selectAllDel.text.toString())
        // Select all raises the count to both rows, and the delete label shows the new count.
        tap(b.selectAllGroup)
        assertEquals(2, page(0).selectionCount())
        assertEquals(activity.getString(R.string.delete_bracket, 2), b.selectAllDel.text.toString())

        tap(b.selectAllDelGroup)
        // Delete asks for confirmation first, through a NormalDialog in the fragment's child
        // manager, and only its positive button deletes.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<NormalDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.positive_button).performClick()
        idle()
        waitFor { page(0).adapter.data.isEmpty() }
        // Both of user 3's messages are gone from the server, not only from the list.
        assertTrue(StandInServer.state.messages.none { it["user_id"] == 3 })
        // Edit mode ends with the delete.
        assertTrue(b.enterEditor.isShown)
        assertFalse(b.allSelect.isShown)
    }
}
