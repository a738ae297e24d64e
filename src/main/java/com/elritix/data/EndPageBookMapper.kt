/*
 * Copies an end-page network model into the EndPageBook entity mostly field for field. The
 * endBook, mayLike, serializationStatus and free values are stored as their toString text, the
 * optional cover goes through i_2.l only when non-null, and chapters become EndPageChapter values.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.data.network.model.EndPageBookModel
import entity.EndPageBook
import entity.EndPageChapter

object EndPageBookMapper : (EndPageBookModel) -> EndPageBook {

    override fun invoke(endPageBook: EndPageBookModel): EndPageBook {
        // tag is split on commas without trimming, so "a,b" gives ["a", "b"] while "a, b" keeps
        // the leading space in " b".
        return EndPageBook(
            chapterKey = endPageBook.chapterKey,
            recommendTime = endPageBook.recommendTime,
            sectionEnable = endPageBook.sectionEnable,
            paidPopupEnable = endPageBook.paidPopupEnable,
            vipUnlockTipsEnable = endPageBook.vipUnlockTipsEnable,
            bookId = endPageBook.bookId,
            bookName = endPageBook.bookName,
            endBook = endPageBook.endBook.toString(),
            mayLike = endPageBook.mayLike.toString(),
            authorName = endPageBook.authorName,
            category1Name = endPageBook.category1Name,
            category2Name = endPageBook.category2Name,
            serializationStatus = endPageBook.serializationStatus.toString(),
            free = endPageBook.free.toString(),
            shortIntro = endPageBook.shortIntro,
            frontCover = endPageBook.frontCover?.let { i_2.l(it) },
            wordNumber = endPageBook.wordNumber,
            clickNumber = endPageBook.clickNumber,
            collectionNumber = endPageBook.collectionNumber,
            commentNumber = endPageBook.commentNumber,
            category1Id = endPageBook.category1Id,
            chapter = endPageBook.chapter.map {
                // Chapter content is copied unchanged, so the entity holds decrypted text only if
                // EndPageBookDecryptor has already run on the model.
                EndPageChapter(
                    id = it.id,
                    name = it.name,
                    content = it.content
                )
            },
            authorPicture = endPageBook.authorPicture,
            authorId = endPageBook.authorId,
            tag = endPageBook.tag.split(",")
        )
    }
}
