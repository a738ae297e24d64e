/*
 * Resolves read-log book ids into an Observable of book models by passing a mutable copy of the
 * ids to the network's fetchBooks.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import reactive.Observable

class ReadLogIdsMapper(
    private val repository: RecommendDataRepository
) : (List<Int>) -> Observable<List<BookModel>> {

    override fun invoke(bookIds: List<Int>): Observable<List<BookModel>> {
        return repository.coreStore.network.fetchBooks(bookIds.toMutableList())
    }
}
