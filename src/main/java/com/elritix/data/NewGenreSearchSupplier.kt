/*
 * Holds one page and, on each invoke, maps its data to SearchBook through toSearchBook, building a
 * fresh list every call.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import model.SearchBook
import mapper.toSearchBook

class NewGenreSearchSupplier(
    private val page: PaginationModel<SearchBookModel>
) : () -> List<SearchBook> {

    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
