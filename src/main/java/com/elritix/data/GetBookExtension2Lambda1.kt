/*
 * Turns the shelf rows for one book into read-progress values, converting each row on its own.
 */
package com.elritix.data

import converter.toReadProgress
import model.ReadProgress
import entity.ShelfItem

class GetBookExtension2Lambda1(private  val bookId: Int, private  val repository: BookDataRepository) : Function1<List<ShelfItem>, List<ReadProgress>> {
    override fun invoke(list: List<ShelfItem>) : List<ReadProgress> {
        return if (list.isEmpty()) {
            // With no rows, the result is one zeroed progress for bookId under the session's user
            // id.
            listOf(ReadProgress(bookId, 0, 0, 0, "", 0, false, false, repository.userSession.userId(), false, "", ""))
        } else{
            list.map{ it.toReadProgress() }
        }
    }
}
