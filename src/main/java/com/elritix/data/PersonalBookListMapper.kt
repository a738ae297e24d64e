/*
 * Converts a filtered book list response into PersonalizedFilterBooks: the total is copied and
 * each book model becomes a PersonalizedBook. Most book fields pass through unchanged, while the
 * cover and the four chapter preview entries go through helper conversions.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.data.network.model.PersonalizedFilterModel
import domain.ChapterPreSet
import domain.FilterBookList
import domain.PersonalizedBook
import domain.PersonalizedFilterBooks
import mapping.DataMapper

internal object PersonalBookListMapper : (PersonalizedFilterModel) -> PersonalizedFilterBooks {
    override fun invoke(it: PersonalizedFilterModel): PersonalizedFilterBooks {
        return PersonalizedFilterBooks(
            filter = FilterBookList(
                total = it.filter.total,
                books = it.filter.books.map { model ->
                    PersonalizedBook(
                        id = model.id,
                        name = model.name,
                        cover = model.cover?.let { image -> i_2.l(image) },
                        chapterPre = model.chapterPre.run {
                            ChapterPreSet(
                                one = DataMapper.toChapterPreValue(first),
                                two = DataMapper.toChapterPreValue(second),
                                three = DataMapper.toChapterPreValue(third),
                                four = DataMapper.toChapterPreValue(fourth)
                            )
                        },
                        author = model.author,
                        status = model.status,
                        lastChapter = model.lastChapter,
                        updateTime = model.updateTime,
                        tagline = model.tagline,
                        labels = model.labels,
                        wordCount = model.wordCount,
                        chapterCount = model.chapterCount
                    )
                }
            )
        )
    }
}
