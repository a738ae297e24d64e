/*
 * Converts a page of read-log items into ReadLogEntry values and passes them with the current user
 * id to CloudHistoryTransaction, run as one database transaction; the returned set holds whatever
 * that transaction adds.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.database.CloudHistoryTransaction
import com.elritix.data.network.model.ReadLogItemModel
import yd.ImageRef
import yd.ReadLogEntry
import java.util.LinkedHashSet

internal class PullCloudHistoryMapper(private val repository: BookDataRepository) :
    (PaginationModel<ReadLogItemModel>) -> Set<Int> {
    override fun invoke(list: PaginationModel<ReadLogItemModel>): Set<Int> {
        val databaseRepository = repository.userSession.databaseRepository
        // Each item becomes one entry; a present image becomes an ImageRef of its url and
        // thumbnail, and a missing one leaves book null.
        val readLogs = list.list.map { item ->
            ReadLogEntry(
                bookId = item.id,
                chapterId = item.permit,
                chapterIndex = item.type,
                paragraphIndex = item.chapter,
                offset = item.word,
                updateTime = item.vip,
                readTime = item.price,
                book = item.image?.let { ImageRef(it.url, it.thumbnail) },
                percent = item.chapterId
            )
        }
        val id = repository.userSession.userId()
        // A LinkedHashSet keeps values in the order they are added and drops duplicates.
        val set = LinkedHashSet<Int>()
        // The entries are written in one transaction, which collects into the returned set.
        databaseRepository.database.db.runInTransaction(CloudHistoryTransaction(databaseRepository, readLogs, id, set))
        // The set is returned only after runInTransaction finishes.
        return set
    }
}
