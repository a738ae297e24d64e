/*
 * Builds a TopicItem from a topic-list network model, converting the optional topic with
 * toBookTopic and each book into a BookItem2 field by field; a null topic stays null.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.data.network.model.BookTopicListModel
import entity.BookItem2
import entity.TopicItem
import mapper.toBookTopic

object BookTopicListMapper : (BookTopicListModel) -> TopicItem {

    override fun invoke(model: BookTopicListModel): TopicItem {
        return TopicItem(
            topic = model.topic?.toBookTopic(),
            books = model.books.map {
                // serializationStatus, free and showInCategory are stored as their toString text
                // rather than their original type, and frontCover is passed to i_2.l only when
                // present, otherwise left null.
                BookItem2(
                    id = it.id,
                    bookName = it.bookName,
                    authorName = it.authorName,
                    wordNumber = it.wordNumber,
                    clickNumber = it.clickNumber,
                    collectionNumber = it.collectionNumber,
                    commentNumber = it.commentNumber,
                    category1Name = it.category1Name,
                    category2Name = it.category2Name,
                    serializationStatus = it.serializationStatus.toString(),
                    shortIntro = it.shortIntro,
                    free = it.free.toString(),
                    showInCategory = it.showInCategory.toString(),
                    updateTime = it.updateTime,
                    frontCover = it.frontCover?.let { cover -> i_2.l(cover) },
                    lastChapterId = it.lastChapterId,
                    lastChapterName = it.lastChapterName,
                    lastChapterUpdateTime = it.lastChapterUpdateTime
                )
            }
        )
    }
}
