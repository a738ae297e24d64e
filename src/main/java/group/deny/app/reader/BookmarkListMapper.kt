/*
 * Unwraps a bookmark resource's data, giving an empty list when the data is null.
 */
package group.deny.app.reader

import resource.Resource
import pe.DomainItem

internal object BookmarkListMapper : (Resource<List<DomainItem>>) -> List<DomainItem> {

    override fun invoke(it: Resource<List<DomainItem>>): List<DomainItem> {
        return it.data ?: arrayListOf()
    }

}
