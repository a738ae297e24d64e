/*
 * Assembles a PreferenceBookList from the preference response: recommended books via toBook, free
 * books built field by field into FreeBook, tag books via toActAll, plus category1Id,
 * recommendTime and tagName passed through.
 */
package com.elritix.data

import com.elritix.data.network.model.PreferenceBookListModel
import entity.BookCover
import entity.FreeBook
import entity.PreferenceBookList
import mapper.toActAll
import mapper.toBook

object PreferenceBookListMapper : (PreferenceBookListModel) -> PreferenceBookList {

    override fun invoke(prefer: PreferenceBookListModel): PreferenceBookList {
        // Arguments are positional, so their order must match the PreferenceBookList constructor;
        // a free book's cover becomes a BookCover only when present and is otherwise null.
        return PreferenceBookList(
            prefer.recommend.map { it.toBook() },
            prefer.freeBook.map { model ->
                FreeBook(
                    cover = model.cover?.let { BookCover(it.url) },
                    id = model.id,
                    status = model.status,
                    name = model.name,
                    enName = model.enName,
                    author = model.author,
                    introduce = model.introduce,
                    chapterNum = model.chapterNum,
                    tag = model.tag,
                    year = model.year
                )
            },
            prefer.tagBook.map { it.toActAll() },
            prefer.category1Id,
            prefer.recommendTime,
            prefer.tagName
        )
    }
}
