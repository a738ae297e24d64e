package com.elritix.data.search

import com.elritix.data.search.network.model.SearchBookModel
import com.facebook.appevents.i_2
import se.BookSummary

/** One page of search answers: the books in the server's order, and whether more pages follow. */
data class SearchResult(val hasMore: Boolean, val books: List<BookSummary>)

/** A found book as the result lists show it. */
internal fun toBookSummary(book: SearchBookModel) = BookSummary(
    id = book.id,
    title = book.title,
    authorName = book.author,
    wordCount = book.wordCount,
    intro = book.shortComment,
    category = book.tagName,
    updateTime = book.updateTime,
    cover = i_2.l(book.cover),
    score = book.rating,
    status = book.status,
    description = book.description,
    keyword = book.keywords,
)

internal fun searchBookMapper(book: SearchBookModel) = toBookSummary(book)
internal fun searchBookByNameMapper(book: SearchBookModel) = toBookSummary(book)
internal fun searchByTagsNewMapper(book: SearchBookModel) = toBookSummary(book)
internal fun searchHotBookMapper(book: SearchBookModel) = toBookSummary(book)
internal fun searchFreeBookMapper(book: SearchBookModel) = toBookSummary(book)
internal fun searchCompletingBookMapper(book: SearchBookModel) = toBookSummary(book)
