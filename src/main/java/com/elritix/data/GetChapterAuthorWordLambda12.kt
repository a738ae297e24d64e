/*
 * Maps a network author-word model to the domain ChapterAuthorWord, copying its id, author name,
 * avatar and content.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterAuthorWordModel
import model.ChapterAuthorWord

object GetChapterAuthorWordLambda12 : Function1<ChapterAuthorWordModel, ChapterAuthorWord> {
    override fun invoke(it: ChapterAuthorWordModel) : ChapterAuthorWord = ChapterAuthorWord(
        it.id,
        it.authorName,
        it.avatar,
        it.content
    )
}
