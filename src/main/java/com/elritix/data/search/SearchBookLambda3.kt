/*
 * Holds a fetched page of search results and, on invocation, maps every SearchBookModel in it to a
 * SearchBook, keeping list order.
 */
package com.elritix.data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel

import mapper.ModelMapper

import model.SearchBook

internal class SearchBookLambda3(
    private val item: PaginationModel<SearchBookModel>
) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return item.list.map { m -> ModelMapper.toSearchBook(m) }
    }
}
