/*
 * Handles taps in the chapter catalog by switching the reader to the chosen chapter. Tapping the
 * chapter already shown only tracks the tap. A chapter of type 1 opens the login screen when the
 * stored user ID is 0 or less. Otherwise loading is shown and the chapter is loaded from offset 0.
 * Every path ends with the list-view tracking call.
 */
package group.deny.app.reader

import android.view.View
import android.widget.AdapterView
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CatalogItemClickListener(private val activity: ReaderActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val chapter = activity.mAdapter.chapters[position]

        // 是否点击的当前章节
        if (chapter.id == activity.mViewModel.getCurrentChapter().id) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            return
        }

        activity.mReaderView.closeDrawers()
        // Drawers close before the login check, so they also close when login is required.
        val chapterType = chapter.type

        // 需要登录时拉起登录页
        if (chapterType == 1 && StoreProvider.getUserId() <= 0) {
            LoginActivity.start(activity)
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            return
        }

        activity.setLoadingVisible(true)
        activity.mLoadMode = 0
        val chapterId = chapter.id
        activity.mCurrentChapterId = chapterId

        // 最终加载
        activity.mViewModel.subscribeChapter(chapterId, 0L, false)
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
