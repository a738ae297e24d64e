/*
 * Reacts to a loaded book by storing it and its name on the reader activity, logging category and
 * section analytics, giving the page view a new page loader, picking the start chapter, loading
 * the cover bitmap and starting the report timer. It writes the activity's fields directly, so
 * those views and the view model must already exist when it is invoked.
 */
package group.deny.app.reader

import android.content.res.Resources
import androidx.core.os.bundleOf
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dalnetec.chk.app.R
import com.luhuiguo.chinese.Converter
import com.evbetor.app.view.manager.CoverImageTarget
import com.sensor.app.analytics.Analytics
import pe.Book
import app.database.query.ActivityNavigator

internal class BookLoadedHandler(private val activity: ReaderActivity) : (Book) -> Unit {

    override fun invoke(book: Book) {
        // Set first because the chapter choice below reads the book back through activity.mBook.
        activity.mBook = book

        val item = book.detail
        activity.mBookName = item.name
        val category = Converter.SIMPLIFIED.convert(item.categoryName)
        ActivityNavigator.mAnalytics.tracker.logEvent(null, category)
        ActivityNavigator.mAnalytics.tracker.logEvent(bundleOf("section" to "section-" + item.section), "book_read")
        activity.mCouponShown = book.extra.couponShown
        activity.mControllerView.setAutoSubscribe(activity.mViewModel.autoSubscribe)
        val loadingDesc = activity.getString(R.string.hint_request_content)
        activity.mStateHelper.setLoadingDesc(loadingDesc)
        activity.mTitle.text = "《${item.name}》"
        activity.mPageView.pageLoader = PageLoader(item, activity.mPageView.context)
        activity.mPageView.postDelayed(ReaderRunnable(activity.mPageView, 0), 0)

        val chapterId = activity.mStartChapterId
        // A start id of zero or less means none was given, so 0 picks the book's saved
        // extra.chapterId while 57 stays 57.
        activity.mCurrentChapterId =
            if (chapterId <= 0) {
                activity.mBook.extra.chapterId
            } else {
                chapterId
            }

        val imageUrl = item.cover?.vert ?: ""
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // The target is half the screen width with a 4:3 height, in integer pixels: a
        // 1080-pixel-wide screen gives 540 by 720.
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .dontAnimate()
            .error(R.drawable.default_cover)
            .into(
                @Suppress("UNCHECKED_CAST")
                (CoverImageTarget(
                    activity,
                    widthPixels / 2,
                    (widthPixels / 2) * 4 / 3
                ) as Target<Bitmap>)
            )

        activity.startReportTimer(0)
        activity.mResumeTime = System.currentTimeMillis()
        Analytics.trackBookRead(
            activity.mBookId.toString(),
            activity.sourcePage,
            activity.sourcePosition,
            activity.mViewModel.isRefreshing
        )
    }
}
