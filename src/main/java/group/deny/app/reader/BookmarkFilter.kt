/*
 * Keeps only the bookmarks whose chapter id equals the view model's current chapter id, which is
 * read again for each item.
 */
package group.deny.app.reader

import pe.DomainItem

internal class BookmarkFilter(private val activity: ReaderActivity) :
    (List<DomainItem>) -> List<DomainItem> {

    override fun invoke(it: List<DomainItem>): List<DomainItem> {
        return it.filter { domainItem ->
            domainItem.chapterId == activity.mViewModel.getCurrentChapter().id
        }
    }

}
