package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.data.network.model.EndPageBookModel
import model.ChapterItem
import model.EndPageBook

/**
 * The end page's recommendations as the screen shows them: each book with its opening chapters
 * (decrypted) and the number of recommendations it can page through.
 */
object EndBookModelDataMapper {

    fun transform(books: List<EndPageBookModel>): List<EndPageBook?> = books.map { model ->
        val book = EndPageBookDecryptor(model)
        EndPageBook(
            bookId = book.bookId,
            id = book.bookId,
            bookName = book.bookName,
            name = book.bookName,
            subclassName = book.category2Name,
            recommendText = book.shortIntro,
            intro = book.shortIntro,
            cover = book.frontCover?.let { i_2.l(it) },
            readNum = book.clickNumber.toString(),
            contents = book.chapter.map { ChapterItem(desc = it.content, title = it.name, id = it.id) }.toMutableList(),
            total = books.size,
            chapterId = book.chapter.firstOrNull()?.id ?: 0,
        )
    }
}
