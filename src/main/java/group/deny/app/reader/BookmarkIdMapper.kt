/*
 * Maps bookmarks to their position values, in order and with duplicates kept, and returns them as
 * a mutable list.
 */
package group.deny.app.reader

import pe.DomainItem

internal object BookmarkIdMapper :
    (List<DomainItem>) -> List<Int> {

    override fun invoke(it: List<DomainItem>): List<Int> {
        return (
            it.map { domainItem ->
                domainItem.position
            }
        ).toMutableList()
    }

}
