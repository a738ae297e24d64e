/*
 * Fills lastReadTime on each book of a TopicItem from the current user's stored read record, then
 * returns that same mutated item.
 */
package com.elritix.data

import entity.TopicItem

class BookTopicListEnricher(
    private val repository: RecommendDataRepository
) : (TopicItem) -> TopicItem {

    override fun invoke(item: TopicItem): TopicItem {
        item.books.forEach {
            val coreStore = repository.coreStore
            it.lastReadTime = coreStore.database.getReadRecord(coreStore.getUserId(), it.id).lastReadTime
        }
        return item
    }
}
