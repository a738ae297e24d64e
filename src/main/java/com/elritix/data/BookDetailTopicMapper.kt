/*
 * Maps each BookTopicModel to a BookTopic with toBookTopic, keeping input order; an empty list
 * gives an empty result.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicModel
import model.BookTopic
import mapper.toBookTopic

object BookDetailTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {

    override fun invoke(models: List<BookTopicModel>): List<BookTopic> {
        return models.map { it.toBookTopic() }
    }
}
