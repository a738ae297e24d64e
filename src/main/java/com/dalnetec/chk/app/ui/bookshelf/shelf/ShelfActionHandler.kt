/*
 * Routes shelf-screen callbacks to either a ShelfFragment or a ShelfBookDialog, chosen by casting
 * target according to the method called and kind. As a banner listener it opens an operation's url
 * from the fragment. As a Predicate it gates on the dialog's current item, and as a Function it
 * maps to the dialog's book or book id. As a Consumer it dislikes a recommended book, opens a
 * book's detail or index screen, or removes books from the shelf. A target or argument of the
 * wrong type fails with ClassCastException.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf

import android.content.Intent
import android.view.View

import banner.OnBannerItemClickListener

import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics as SensorsAnalytics
import com.elritix.domain.model.ActOperation

import org.json.JSONObject

import model.Book

import account.AccountHelper as UrlRouter

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Shared callback for the shelf fragment and its book dialog; [kind] selects which callback this instance serves.
 */
class ShelfActionHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : Consumer<Any>,
    Predicate<Any>, Function<Any, Any>, OnBannerItemClickListener {

    /**
     * Book item clicks coming through the banner listener are ignored.
     */
    override fun onBookItemClick(adapter: View?, view: View?, position: Int) {}

    /**
     * Needs the fragment as target and an ActOperation as item; when the router reports it could
     * not open the url, the login screen is started instead.
     */
    override fun onActOperationClick(item: Any?) {
        val fragment = target as ShelfFragment
        val router = UrlRouter()
        val context = fragment.requireContext()
        if (!router.open(context, (item as ActOperation).url, "")) {
            LoginActivity.start(fragment.context)
        }
    }

    /**
     * Kind 0 acts on the dialog's item, kinds 3 and 5 cast the emitted value to a book id or a set
     * of ids, and every other kind expects a Book.
     */
    override fun accept(`object`: Any) {
        when (kind) {
            0 -> {
                val listener = (target as ShelfBookDialog).item
                if (listener != null) {
                    val item = listener.book
                    val fragment = listener.presenter
                    val dialog = listener.dialog
                    val shelf = item.shelfInfo
                    // Only recommended entries are disliked; for any other entry nothing happens
                    // and the dialog stays open.
                    if (shelf.isRecommend) {
                        val viewModel = fragment.mViewModel
                        val bookId = shelf.bookId
                        // The request is registered with the view model so that disposing it
                        // cancels the call; the row is removed without waiting for the result.
                        viewModel.addDisposable(
                            viewModel.repository.markUnlikeRecommendBook(bookId)
                                .doOnSuccess(
                                    FunctionConsumer(13, `ShelfViewModel$markUnlike$subscribe$1`.INSTANCE)
                                )
                                .subscribe()
                        )
                        val properties = JSONObject()
                        properties.put("book_id", bookId.toString())
                        properties.put("group_id", shelf.groupId.toString())
                        SensorsAnalytics.track("in_library_recommend_dislike", properties)
                        val position = listener.position
                        // The view model's list is updated from the adapter data at position
                        // before the adapter row is removed, because afterwards that index points
                        // to the next book.
                        fragment.mViewModel.books.remove(fragment.adapter.data[position])
                        fragment.adapter.remove(position)
                        // When the last row is gone, the fragment is given an empty list so it can
                        // show its empty state.
                        if (fragment.adapter.data.isEmpty()) {
                            fragment.showBookshelf(emptyList())
                        }
                        dialog.dismiss()
                    }
                }
            }
            3 -> {
                val bookId = `object` as Int
                val dialog = target as ShelfBookDialog
                BookDetailActivity.start(dialog.context, bookId)
                dialog.dismiss()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val bookIds = `object` as Set<Int>
                val dialog = target as ShelfBookDialog
                // Removal applies only to books not marked as recommended; the toast appends the
                // dialog's book name to the hint text.
                if (!dialog.book.shelfInfo.isRecommend) {
                    dialog.presenter.removeBooks(*bookIds.toIntArray())
                    ToastUtil.show(
                        dialog.context,
                        dialog.context.getString(R.string.remove_shelf_hint) + dialog.book.bookInfo.name
                    )
                    com.bumptech.glide.c_2.m()
                    dialog.dismiss()
                }
            }
            else -> {
                val item = `object` as Book
                val dialog = target as ShelfBookDialog
                val context = dialog.context
                val bookId = item.bookInfo.id
                val intent = Intent(context, BookIndexActivity::class.java)
                intent.putExtra("book_id", bookId)
                context.startActivity(intent)
                dialog.dismiss()
            }
        }
    }

    /**
     * Every kind gives the same answer: values pass only while the dialog still has an item.
     */
    override fun test(`object`: Any): Boolean {
        return when (kind) {
            1 -> (target as ShelfBookDialog).item != null
            6 -> (target as ShelfBookDialog).item != null
            else -> (target as ShelfBookDialog).item != null
        }
    }

    /**
     * Kinds 2 and 4 yield the book id as an Int, the type that accept casts to for kind 3; every
     * other kind yields the Book itself.
     */
    override fun apply(`object`: Any): Any {
        return when (kind) {
            2 -> (target as ShelfBookDialog).book.bookInfo.id
            4 -> (target as ShelfBookDialog).book.bookInfo.id
            else -> (target as ShelfBookDialog).book
        }
    }
}
