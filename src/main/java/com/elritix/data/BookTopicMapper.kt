/*
 * Converts a list of BookTopicModel into BookTopic values one by one through toBookTopic,
 * preserving order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicModel
import model.BookTopic
import mapper.toBookTopic

object BookTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {

    override fun invoke(models: List<BookTopicModel>): List<BookTopic> {
        return models.map { it.toBookTopic() }
    }
}
