/*
 * Holds one page and, each time it is invoked, maps its data to SearchBook with toSearchBook,
 * returning a new list.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import model.SearchBook
import mapper.toSearchBook

class SearchBookSupplier(
    private val page: PaginationModel<SearchBookModel>
) : () -> List<SearchBook> {

    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
