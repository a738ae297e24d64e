package com.elritix.data

import domain.SubscribedChapters

/** The entire flags of the book's subscribe rows: any set flag means the whole book is bought. */
internal object SubscribedIdsMapper : (List<Int>) -> SubscribedChapters {
    override fun invoke(flags: List<Int>): SubscribedChapters = SubscribedChapters(entire = flags.any { it != 0 })
}

/** The chapter ids of the book's subscribe rows. */
internal object ChapterIdsMapper : (List<Int>) -> SubscribedChapters {
    override fun invoke(ids: List<Int>): SubscribedChapters = SubscribedChapters(chapterIds = ids)
}
