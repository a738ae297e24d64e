/*
 * Builds a Page of ReadLogItem from a paged read-log model, copying each item's fields and the
 * page's pageSize, max and total.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel
import oe.Page
import oe.ReadLogItem

internal object UserReadLogMapper : (PaginationModel<ReadLogItemModel>) -> Page<ReadLogItem> {
    override fun invoke(it: PaginationModel<ReadLogItemModel>): Page<ReadLogItem> {
        // A present image is converted through MessageMapper.toAuthorInfo, and a missing one stays
        // null; the same ReadLogItemModel type feeds PullCloudHistoryMapper, which maps it
        // differently. List order is kept, and an empty list yields an empty page.
        return Page(
            list = it.list.map { item ->
                ReadLogItem(
                    id = item.id,
                    permit = item.permit,
                    type = item.type,
                    chapter = item.chapter,
                    word = item.word,
                    vip = item.vip,
                    price = item.price,
                    nickName = item.image?.url ?: "",
                    createTime = item.createTime,
                    chapterId = item.chapterId,
                    balanceDesc = item.balanceDesc,
                    customer = item.customer,
                    bookId = item.bookId,
                    image = item.image?.let { image -> MessageMapper.toAuthorInfo(image) }
                )
            },
            pageSize = it.pageSize,
            max = it.max,
            total = it.total
        )
    }
}
