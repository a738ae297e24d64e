package com.dalnetec.chk.app.ui.bookdetail.index

import androidx.appcompat.app.l_2
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.util.ToastUtil as UiUtils
import kotlin.collections.u_2
import model.Book
import model.BookSubscription
import model.Chapter
import qf.i_2
import qf.g
import java.util.Collections

/**
 * A single class covers many actions. actionId picks the branch in accept, while test always gates
 * on login whatever the actionId.
 */
class BookIndexActionHandler(val activity: BookIndexActivity, val actionId: Int) : g<Any?>, i_2<Any> {

    override fun accept(value: Any?) {
        when (actionId) {
            0 -> {
                val activity = activity
                // Label and icon are chosen from the state before the flip. The list is reversed
                // next, and the flag is toggled last.
                if (activity.reversed) {
                    activity.sortView.setText(activity.getString(R.string.reverse))
                    activity.sortView.setIcon(R.drawable.ic_sort_reverse_gray)
                } else {
                    activity.sortView.setText(activity.getString(R.string.positive))
                    activity.sortView.setIcon(R.drawable.ic_sort_gray)
                }
                Collections.reverse(activity.catalogAdapter.items)
                activity.catalogAdapter.notifyDataSetChanged()
                activity.reversed = !activity.reversed
            }
            1 -> {
                // Replaces the whole highlighted set. Ids are strings, to match the toString
                // lookup in CatalogAdapter.
                val ids = value as Set<String>
                val adapter = activity.catalogAdapter
                adapter.highlightedIds.clear()
                adapter.highlightedIds.addAll(ids)
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val activity = activity
                // Downloads are refused while the catalog is still refreshing.
                if (activity.refreshLayout.isRefreshing) {
                    UiUtils.showToast(activity, activity.getString(R.string.hint_directory_loading))
                } else {
                    val builder = l_2(activity)
                    val title = activity.getString(R.string.hint_text)
                    val params = builder.a
                    params.d = title
                    params.f = activity.getString(R.string.dialog_download_hint)
                    params.k = activity.getString(R.string.cancel)
                    // Type 0 asks for the lite download and type 1 for the full one.
                    builder.b(activity.getString(R.string.dialog_button_download_lite), DownloadDialogClickListener(activity, 0))
                    builder.d(activity.getString(R.string.download), DownloadDialogClickListener(activity, 1))
                    builder.a().show()
                }
            }
            4 -> activity.viewModel.refresh(true)
            5 -> activity.refreshLayout.isRefreshing = false
            6 -> {
                // Reverses the incoming list in place so new data follows the current order. The
                // list must therefore be mutable.
                val directories = value as MutableList<Chapter>
                val activity = activity
                if (activity.reversed) {
                    Collections.reverse(directories)
                }
            }
            7 -> {
                val directories = value as List<Chapter>
                val adapter = activity.catalogAdapter
                adapter.items.clear()
                adapter.items.addAll(directories)
                adapter.notifyDataSetChanged()
            }
            8 -> {
                val subscription = value as BookSubscription
                val adapter = activity.catalogAdapter
                // Purchased ids are only ever added here, so earlier purchases stay unlocked.
                adapter.purchasedIds.addAll(u_2.r(subscription.chapterIds))
                adapter.allUnlocked = subscription.isWholeSubscribed
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Any other actionId expects a Book.
                val book = value as Book
                activity.book = book
            }
        }
    }

    override fun test(value: Any): Boolean {
        val activity = activity
        // When logged out, the user sees a toast and the login screen, and the value is rejected.
        if (!activity.viewModel.isLoggedIn) {
            UiUtils.showToast(activity, activity.getString(R.string.hint_need_login))
            LoginActivity.start(activity)
        }
        return activity.viewModel.isLoggedIn
    }
}
