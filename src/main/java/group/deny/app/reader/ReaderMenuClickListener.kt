/*
 * Handles clicks on ReaderActivity's menu buttons and on its retry views, using one branch per
 * action value fixed at construction. Every branch reads and changes activity state through
 * with(activity): the view model, the popup, the controller view and the adapters. Shelf and
 * bookmark writes are built as completables with AppSchedulers.background, so the click returns
 * before they finish. After any branch, including those that only open login, the click is passed
 * to trackViewOnClick.
 */
package group.deny.app.reader

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.comment.CommentActivity
import com.dalnetec.chk.app.ui.gift.RewardDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.DatabaseWriteTask
import group.deny.reader.model.Page
import org.json.JSONObject
import pe.DomainItem
import scheduler.AppSchedulers
import app.database.query.ActivityNavigator
import app.database.query.WebNavigator

/**
 * One class serves every reader menu button, and action picks the branch. Branches 0, 1, 2 and 6
 * need getUserId() > 0 and otherwise open LoginActivity.
 */
class ReaderMenuClickListener(
    private val activity: ReaderActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> {
                    if (StoreProvider.getUserId() > 0) {
                        // While free reading time is valid, a toast with the free-limit hint takes
                        // the place of the batch-subscribe sheet.
                        if (mViewModel.isFreeTimeValid()) {
                            ToastUtil.showToast(
                                activity,
                                activity.getString(R.string.read_book_free_limit_hint)
                            )
                        } else {
                            showBatchSubscribe(mViewModel.currentChapter.id, false)
                        }
                    } else {
                        LoginActivity.start(activity)
                    }
                }
                1 -> {
                    if (StoreProvider.getUserId() > 0) {
                        val intent = Intent(activity, CommentActivity::class.java)
                        intent.putExtra("book_id", mBookId)
                        activity.startActivity(intent)
                    } else {
                        LoginActivity.start(activity)
                    }
                }
                2 -> {
                    if (StoreProvider.getUserId() > 0) {
                        // Destructuring takes the first component of currentChapter, which is used
                        // as the chapter id.
                        val (chapterId) = mViewModel.currentChapter
                        // The chapter and book ids are appended as query parameters; for chapter
                        // 12 of book 34 the query becomes chapter_id=12&book_id=34.
                        val uri = Uri.parse("https://web.reader.example/v1/feedback/chapter-error-add").buildUpon()
                            .appendQueryParameter("chapter_id", "$chapterId")
                            .appendQueryParameter("book_id", "$mBookId")
                            .build()
                        WebNavigator.openUrl(activity, uri.toString())
                    } else {
                        LoginActivity.start(activity)
                    }
                }
                3 -> {
                    // Adding to the shelf logs a wishlist event to two loggers, then an
                    // add_to_library event marked as added by the user from position "2".
                    ActivityNavigator.mFbLogger.logEvent("fb_mobile_add_to_wishlist")

                    ActivityNavigator.mAnalytics.tracker.logEvent(null, "add_to_wishlist")

                    val id = mBookId.toString()
                    val status = mBook.detail.status.toString()
                    val properties = JSONObject()
                    properties.put("book_id", id)
                    properties.put("book_status", status)
                    properties.put("is_user_add", true)
                    properties.put("position", "2")
                    Analytics.trackEvent("add_to_library", properties)

                    (mPopupView.popupWindow as PopupWindow).dismiss()
                    ToastUtil.showToast(
                        activity,
                        activity.getString(R.string.read_has_joined_shelf))
                    // The shelf flag is set at once, before the background work below has run.
                    mAddedToShelf = true
                    val viewModel = mViewModel
                    // ReaderViewModelAction with mode 0 and ReaderViewModelCallback are chained
                    // with AppSchedulers.background. Unlike the bookmark branches, the result is
                    // not passed to addDisposable.
                    io.reactivex.internal.operators.completable.a_2(
                        io.reactivex.internal.operators.completable.d_2(ReaderViewModelAction(viewModel, 0), 1),
                        ReaderViewModelCallback(viewModel),
                        0
                    ).h(AppSchedulers.background).f()
                }
                4 -> {
                    val book = mBook.detail
                    StoreProvider.getUserId()
                    val title = activity.getString(R.string.share)
                    // The share text puts the book name into the share_book_message format string.
                    val result = String.format(
                        activity.getString(R.string.share_book_message),
                        book.name
                    )

                    // A plain-text SEND intent with subject and body, opened through a chooser so
                    // the user picks the target app.
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.SUBJECT", title)
                    intent.putExtra("android.intent.extra.TEXT", result)
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
                    com.bumptech.glide.c_2.i()

                    (mPopupView.popupWindow as PopupWindow).dismiss()
                    mControllerView.hide()
                }
                5 -> {
                    val intent = Intent(activity, BookDetailActivity::class.java)
                    // Here book_id goes in as a String, while branch 1 puts the Int mBookId into
                    // the comment screen's intent.
                    intent.putExtra("book_id", mBookId.toString())
                    intent.putExtra("source_page", "reader")
                    activity.startActivity(intent)
                    (mPopupView.popupWindow as PopupWindow).dismiss()
                    mControllerView.hide()
                }
                6 -> {
                    (mPopupView.popupWindow as PopupWindow).dismiss()
                    mControllerView.hide()
                    if (StoreProvider.getUserId() > 0) {
                        val dialog = RewardDialog()
                        val bundle = Bundle()
                        bundle.putInt("book_id", mBookId)
                        bundle.putBoolean("book_gift", true)
                        dialog.arguments = bundle
                        // The activity gets the dialog's reward callbacks.
                        dialog.rewardListener = activity
                        dialog.show(supportFragmentManager, "RewardDialog")
                    } else {
                        LoginActivity.start(activity)
                    }
                }
                7 -> {
                    (mPopupView.popupWindow as PopupWindow).dismiss()
                    mControllerView.hide()
                    when {
                        // Bookmark toggling runs only if there is a previous chapter or the page
                        // view's chapter is available; otherwise only the popup and controller
                        // close.
                        mViewModel.currentChapter.prevChapter != null || mPageView.currentChapter.isAvailable() -> {
                            // The page view's current position is checked against the positions
                            // already bookmarked in its current chapter.
                            val pageIndex = mPageView.currentChapter.bookmarkPositions
                            val segmentIndex = mPageView.currentPosition

                            // A bookmark already exists at this position: remove it, otherwise add one
                            if (pageIndex.contains(segmentIndex.toInt())) {
                                // The lookup is by chapter and position in the adapter's list. With no
                                // match, targetId stays -1 and nothing is deleted.
                                val item = mBookmarkAdapter.data.find { (it as DomainItem).chapterId == mViewModel.currentChapter.id && it.position == segmentIndex.toInt() } as DomainItem?
                                val targetId = item?.id ?: -1

                                if (targetId != -1) {
                                    // ReaderDataTask with mode 1 deletes the bookmark row with
                                    // targetId, and the view model keeps the disposable.
                                    mViewModel.addDisposable(
                                        io.reactivex.internal.operators.completable.d_2(
                                            ReaderDataTask(mViewModel, targetId, 1), 1)
                                            .h(AppSchedulers.background)
                                            .f()
                                    )
                                }
                            } else if (mAdapter.chapters.isNotEmpty()){
                                // A bookmark is added only when the adapter has chapters.
                                val chapter = mViewModel.currentChapter
                                val chapterId = chapter.id
                                val position = mPageView.currentPosition.toInt()
                                // Here segmentIndex is the chapter's index in the book, which
                                // hides the outer position-based value of the same name.
                                val segmentIndex = indexOfChapter(chapter.id)
                                val chapterTitle = chapter.name
                                val readingContentPage = mPageView.currentChapter.pages[mPageView.currentChapter.currentPageIndex]

                                val bookmarkDigest = when (readingContentPage) {
                                    is Page.TextPage -> {
                                        val index = minOf(4, readingContentPage.lines.size - 1)
                                        val endTextIndex =
                                            if (readingContentPage.lines.size == 1) readingContentPage.lines[index].words.sumBy { it.length } + readingContentPage.lines[index].offset
                                            else readingContentPage.lines[index].offset
                                        mPageView.currentChapter.content.subSequence(readingContentPage.startIndex, endTextIndex).toString()
                                    }
                                    else -> ""
                                }

                                // DatabaseWriteTask stores the chapter id, in-chapter position,
                                // chapter index, title and digest on the background scheduler.
                                mViewModel.addDisposable(
                                    io.reactivex.internal.operators.completable.d_2(
                                        DatabaseWriteTask(mViewModel, chapterId, position, segmentIndex, chapterTitle, bookmarkDigest), 1)
                                        .h(AppSchedulers.background)
                                        .f()
                                )

                                // The success toast shows as soon as the write is queued, not
                                // after it completes.
                                ToastUtil.showToast(activity, getString(R.string.add_bookmark_success))
                            }
                        }
                    }
                }

                8 -> {
                    mControllerView.hide()
                }
                // Retrying a failed load shows loading, then requests the book and prepares again.
                9 -> {
                    mStateHelper.showLoading()
                    mViewModel.requestBook()
                    mViewModel.prepare()
                }
                10 -> {
                    // Reloads the bookmark list behind a loading state.
                    mBookmarkStateHelper.showLoading()
                    mViewModel.requestBookmark()
                }
                else -> {
                    // Re-emits the current prepared state so the chapter index reloads.
                    mBookIndexStateHelper.showLoading()
                    mViewModel.prepareSubject.onNext(mViewModel.isPrepared)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
