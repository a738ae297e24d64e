/*
 * Converts a BookRecommendModel into a BookRecommendList, copying the version, timestamp, title
 * and description and rebuilding each item as a BookRecommendItem in the same order.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.data.network.model.BookRecommendModel
import oe.BookRecommendItem
import oe.BookRecommendList

/**
 * Declared as a Function1 so it can be passed wherever a function from the model to the list is
 * expected.
 */
internal object PreferenceRecommendMapper : Function1<BookRecommendModel, BookRecommendList> {
    override fun invoke(it: BookRecommendModel): BookRecommendList {
        // Every field is copied as is except image, which goes through MessageMapper.toAuthorInfo
        // only when present; a null image stays null, and an empty list gives an empty list.
        return BookRecommendList(
            list = it.list.map { item ->
                BookRecommendItem(
                    id = item.id,
                    name = item.name,
                    pic = item.pic,
                    status = item.status,
                    finishAt = item.finishAt,
                    commentCount = item.commentCount,
                    follow = item.follow,
                    visitCount = item.visitCount,
                    image = item.image?.let { image -> MessageMapper.toAuthorInfo(image) },
                    recommendLanguage = item.recommendLanguage,
                    newestChapterId = item.newestChapterId,
                    newestChapterTitle = item.newestChapterTitle,
                    createdAt = item.createdAt,
                    updatedAt = item.updatedAt,
                    newestChapterUpdatedAt = item.newestChapterUpdatedAt
                )
            },
            version = it.version,
            timestamp = it.timestamp,
            title = it.title,
            description = it.description
        )
    }
}
