/*
 * Converts a BookSubscriptionModel into a BookSubscription by passing it unchanged to
 * DialogRecommendMapper.toSubscriptionChapterIds.
 */
package com.elritix.data

import com.elritix.data.network.model.BookSubscriptionModel
import model.BookSubscription
import zd.DialogRecommendMapper

internal object SubscriptionChapterIdsMapper : (BookSubscriptionModel) -> BookSubscription {
    override fun invoke(it: BookSubscriptionModel): BookSubscription {
        return DialogRecommendMapper.toSubscriptionChapterIds(it)
    }
}
