/*
 * Converts a network recommendation list into the domain AudioRecommendList, copying each book's
 * fields one to one into an AudioRecommendBook and carrying the total across unchanged.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioRecommendListModel
import com.elritix.domain.model.Image
import me.AudioRecommendBook
import me.AudioRecommendList

internal object AudioRecommendListMapper :
    Function1<AudioRecommendListModel, AudioRecommendList> {
    override fun invoke(it: AudioRecommendListModel) = AudioRecommendList(
        it.books.map { book ->
            AudioRecommendBook(
                book.id,
                book.authorId,
                book.categoryId,
                book.name,
                book.author,
                book.status,
                book.intro,
                book.lastChapter,
                book.cover?.let { image ->
                    Image(
                        image.path,
                        image.url
                    )
                },
                book.score,
                book.tag,
                book.wordCount,
                book.category,
                book.serialStatus,
                book.playCount,
                book.listenCount
            )
        },
        it.total
    )
}
