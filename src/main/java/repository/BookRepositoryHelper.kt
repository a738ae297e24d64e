package repository

import com.elritix.data.BookDataRepository

/** The book lookup under the name the book index screen calls it by. */
object BookRepositoryHelper {
    @JvmStatic
    fun getBookItem(repository: BookDataRepository, bookId: Int) = BookRepositoryExt.getBook(repository, bookId)
}
