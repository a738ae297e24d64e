/*
 * Opens a bookmarked position on tap and offers deletion on long press, working on state held by
 * ReaderActivity. A tap closes the drawers, shows loading, resets mLoadMode to 0 and records the
 * chapter before the view model loads it at the bookmark's offset.
 */
package group.deny.app.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import pe.DomainItem

class BookmarkClickListener(private val activity: ReaderActivity) :
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The !! and cast throw if the adapter has no DomainItem at this position.
        val item = activity.mBookmarkAdapter.getItem(position)!! as DomainItem

        activity.mReaderView.closeDrawers()
        activity.setLoadingVisible(true)
        activity.mLoadMode = 0
        activity.mCurrentChapterId = item.chapterId

        // 最终加载
        activity.mViewModel.subscribeChapter(item.chapterId, item.offset, false)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        DeleteMarkDialog(activity)
            .also { it.onPositive = ReaderActivityInitView81(activity, position) }
            .show()
        // Returning true marks the long press as handled.
        return true
    }
}
