/*
 * Drives the bookmark panel from a resource's status. Success fills the adapter and shows the
 * content, loading and empty show their matching states, and an error shows a toast before
 * switching to the error state. Any other status leaves the panel unchanged.
 */
package group.deny.app.reader

import android.support.v4.media.session.a_2
import com.evbetor.app.util.ToastUtil
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState2
import resource.Resource
import resource.SuccessState
import pe.DomainItem

internal class BookmarkStateHandler(
    private val activity: ReaderActivity,
) : (Resource<List<DomainItem>>) -> Unit {

    override fun invoke(it: Resource<List<DomainItem>>) {
        when (val status = it.status) {
            SuccessState -> {
                // Each bookmark gets the current book's bookTag, set in place, before the list
                // reaches the adapter; null data passes null to setNewData.
                activity.mBookmarkAdapter.setNewData(
                    it.data?.map { domainItem ->
                        domainItem.bookTag = activity.mBook.detail.bookTag
                        domainItem
                    }
                )

                activity.mBookmarkStateHelper.showContent()
            }
            LoadingState2 -> {
                activity.mBookmarkStateHelper.showLoading()
            }
            EmptyState -> {
                activity.mBookmarkStateHelper.showEmpty()
            }
            is ErrorState -> {
                ToastUtil.show(
                    activity,
                    a_2.i(activity, status.message, status.code)
                )
                activity.mBookmarkStateHelper.showError()
            }
        }
    }

}
