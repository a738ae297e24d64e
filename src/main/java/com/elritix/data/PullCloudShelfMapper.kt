/*
 * Copies cloud shelf models into CloudShelfRecord values and writes them to the local app database
 * in one transaction through ShelfWriteTask, then returns the ints that task collects.
 */
package com.elritix.data

import com.elritix.data.network.model.CloudShelfModel
import k6.ShelfWriteTask
import yd.CloudCover
import yd.CloudShelfRecord

internal class PullCloudShelfMapper(private val repository: BookDataRepository) :
    (List<CloudShelfModel>) -> Set<Int> {
    override fun invoke(list: List<CloudShelfModel>): Set<Int> {
        val database = repository.userSession.local
        // Field order must match the CloudShelfRecord constructor, and a null cover stays null
        // instead of becoming a CloudCover.
        val shelfItems = list.map { item ->
            CloudShelfRecord(
                item.bookId,
                item.addTime,
                item.bookName,
                item.updateTime,
                item.chapterId,
                item.chapterTitle,
                item.cover?.let { CloudCover(it.url, it.thumbnail) },
                item.sectionId,
                item.authorName,
                item.subclassName,
                item.chapterCount,
                item.status,
            )
        }
        val userId = repository.userSession.userId()
        // Filled by the write task while it runs inside the transaction
        val result = LinkedHashSet<Int>()
        // Because the result is a LinkedHashSet, the returned ints keep the order in which
        // ShelfWriteTask adds them, and repeats are dropped.
        database.db.appDatabase.runInTransaction(ShelfWriteTask(database, shelfItems, userId, result, 1))
        return result
    }
}
