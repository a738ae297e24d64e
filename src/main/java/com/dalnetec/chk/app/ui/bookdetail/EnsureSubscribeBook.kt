/*
 * Fills the book detail screen when a Book arrives. It first logs a view_book_details analytics
 * event and keeps the book in activity.currentBook, then binds title, category, both covers,
 * status lines, age class, intro, tags, word count and fixed tip texts. Sections with empty data
 * are hidden with View.GONE rather than left blank, and each branch sets visibility both ways, so
 * a later book can show a section again.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.BlurTransformation
import com.sensor.app.analytics.Analytics
import com.elritix.domain.model.Book
import org.json.JSONObject

internal class EnsureSubscribeBook(private val activity: BookDetailActivity) : (Book) -> Unit {
    override fun invoke(book: Book) {
        // book_id and book_status are sent as strings, while is_preview_page is always false on
        // this path.
        val properties = JSONObject()
        properties.put("source_page", activity.sourcePage)
        properties.put("book_id", activity.bookId.toString())
        properties.put("book_status", book.status.toString())
        properties.put("is_preview_page", false)
        Analytics.track("view_book_details", properties)

        // EnsureSubscribeChapterButton reads currentBook later to choose the end-of-book toast.
        activity.currentBook = book

        activity.viewTitle.text = book.name
        activity.viewCategory.text = book.category
        Glide.with(activity)
            .load(book.cover?.vert)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade(17))
            .into(activity.viewCover)

        // The same vertical cover is requested a second time, downscaled to 90x120 and passed
        // through BlurTransformation, which is given the application context before use, for the
        // blurred background in coverBlurView.
        Glide.with(activity)
            .load(book.cover?.vert)
            .override(90, 120)
            .transition(DrawableTransitionOptions.withCrossFade(17))
            .apply(
                RequestOptions.placeholderOf(R.color.white)
                    .error(R.drawable.default_cover)
                    .transform(
                        BlurTransformation().also { it.context = activity.applicationContext }
                    )
            )
            .into(activity.coverBlurView)

        // Only status 2 counts as finished; every other value, 0 included, shows the publishing
        // label.
        if (book.status == 2) {
            activity.viewStatus.text = activity.getString(R.string.book_finished_briefness)
        } else {
            activity.viewStatus.text = activity.getString(R.string.book_publishing_briefness)
        }

        // Status 1 shows the latest chapter title; every other status, 2 included, shows the total
        // chapter count instead.
        if (book.status == 1) {
            activity.viewLatestChapter.text = String.format(
                activity.getString(R.string.detail_update_progress), book.lastChapterTitle
            )
        } else {
            activity.viewLatestChapter.text = String.format(
                activity.getString(R.string.detail_complete_and_count), book.chapterCount
            )
        }
        if (book.ageClass.isNotEmpty()) {
            activity.mAgeClassDividerView.visibility = View.VISIBLE
            activity.mAgeClassView.visibility = View.VISIBLE
            activity.mAgeClassView.text =
                String.format(activity.getString(R.string.book_detail_age_class), book.ageClass)
        } else {
            activity.mAgeClassDividerView.visibility = View.GONE
            activity.mAgeClassView.visibility = View.GONE
        }

        if (book.intro.isEmpty()) {
            activity.mViewDescArrow.visibility = View.GONE
            activity.mViewDescTip.visibility = View.GONE
        } else {
            activity.mViewDescArrow.visibility = View.VISIBLE
            activity.mViewDescTip.visibility = View.VISIBLE
        }
        // An empty intro falls back to the detail_no_intro string, matching the expand arrow and
        // tip that were hidden above.
        activity.descText.text =
            book.intro.takeUnless(String::isEmpty) ?: activity.getString(R.string.detail_no_intro)

        if (book.tags.isEmpty()) {
            activity.tagsView.visibility = View.GONE
        } else {
            // Tags split on ASCII commas, full-width commas and whitespace, and empty pieces are
            // dropped: "a, b" splits to "a", "", "b" and keeps "a" and "b", while "  " leaves
            // nothing and hides tagsView.
            activity.chapters = book.tags.split("[,，\\s]".toRegex())
                .filterNot { it.isEmpty() }
            if (activity.chapters.isNullOrEmpty()) {
                activity.tagsView.visibility = View.GONE
            } else {
                activity.tagsView.visibility = View.VISIBLE
                activity.adapterTag.setNewData(activity.chapters)
            }
        }
        activity.viewBookWords.text =
            String.format(
                activity.getString(R.string.book_detail_word_count),
                ToastUtil.formatWordCount(book.wordCount)
            )
        activity.viewDisclaimer.text = activity.getString(R.string.book_detail_disclaimer)
        activity.viewDisclaimer2.text = activity.getString(R.string.book_detail_disclaimer_2)
        activity.viewBottom.text = activity.getString(R.string.book_detail_bottom_tip)
    }
}
