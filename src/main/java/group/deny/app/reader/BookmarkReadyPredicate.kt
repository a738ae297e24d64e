/*
 * Lets a bookmark resource through only once the view model has chapter content; the resource
 * itself is never inspected.
 */
package group.deny.app.reader

import resource.Resource
import pe.DomainItem

internal class BookmarkReadyPredicate(
    private val activity: ReaderActivity,
) : (Resource<List<DomainItem>>) -> Boolean {

    override fun invoke(it: Resource<List<DomainItem>>): Boolean {
        return activity.mViewModel.chapterContent != null
    }

}
