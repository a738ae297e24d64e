/*
 * Handles the chapter preview button in two stages. While mViewChapterShadow is shown, a press
 * hides it, calls setLines(-1) on viewChapterContent and switches the button to a next-chapter
 * label with an arrow. Later presses read the ChapterDetail that EnsureSubscribeChapterDetail
 * stored in viewChapterContent.tag, so that tag must be set first. With no next chapter they open
 * the end page; otherwise they open login or the reader.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import androidx.core.content.ContextCompat
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.reader.endpage.EndPageActivity
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.elritix.domain.model.ChapterDetail
import group.deny.app.reader.ReaderActivity

internal class EnsureSubscribeChapterButton(private val activity: BookDetailActivity) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val drawable = ContextCompat.getDrawable(
            activity,
            R.drawable.ic_book_detail_chapter_content_arrow_2
        )
        if (activity.mViewChapterShadow.isShown) {
            activity.mViewChapterShadow.visibility = View.GONE
            activity.viewChapterContent.setLines(-1)
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // minimum size first; a null drawable leaves the button with no icon.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            activity.viewChapterButton.setCompoundDrawables(null, null, drawable, null)
            activity.viewChapterButton.text =
                activity.getString(R.string.detail_chapter_content_continue_read_next)
        } else {
            val extension =
                activity.viewChapterContent.tag as ChapterDetail
            val nextChapter = extension.nextChapter
            if (nextChapter == null) {
                EndPageActivity.start(activity, activity.bookId)

                // A null currentBook falls through to the in-progress message, as does any status
                // other than 2.
                if (activity.currentBook?.status == 2) {
                    ToastUtil.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.message_finish_book_reading)
                    )
                } else {
                    ToastUtil.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.message_in_progress_book)
                    )
                }
            } else {
                // A vip == 1 chapter opens login instead of the reader when
                // StoreProvider.getUserId() returns 0.
                if (nextChapter.vip == 1 && StoreProvider.getUserId() == 0) {
                    LoginActivity.start(activity)
                } else {
                    ReaderActivity.m(activity, activity.bookId, nextChapter.id, sourcePage = "details", sourceType = "1")
                }
            }
        }
    }
}
