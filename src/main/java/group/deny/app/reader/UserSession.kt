package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

/**
 * A chapter unlocked in the reader: the book, the chapter and the price paid for it.
 */
class UserSession(val bookId: Int, val chapter: ChapterDetail, val price: Int)
