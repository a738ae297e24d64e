/*
 * Starts a ReaderDataTask with flag 1 for the chapter of the bookmark at the given position. The
 * task runs on the background scheduler, and the view model holds its disposable.
 */
package group.deny.app.reader

import io.reactivex.internal.operators.completable.d_2
import pe.DomainItem
import scheduler.AppSchedulers

internal class ReaderActivityInitView81(
    private val activity: ReaderActivity,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.mViewModel
        val adapter = activity.mBookmarkAdapter
        // The cast needs the item to be a DomainItem, and !! throws when its id is null.
        val chapterId = (adapter.data[position] as DomainItem).id!!
        val task = ReaderDataTask(viewModel, chapterId, 1)
        viewModel.addDisposable(d_2(task, 1).h(AppSchedulers.background).f())
    }

}
