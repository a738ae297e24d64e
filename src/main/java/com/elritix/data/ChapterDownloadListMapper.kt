/*
 * Turns a ChapterDownloadListModel into a ChapterDownloadList, copying each item's eleven fields
 * one to one and keeping the list order and the paging values.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDownloadListModel
import oe.ChapterDownloadItem
import oe.ChapterDownloadList

internal object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {
    override fun invoke(it: ChapterDownloadListModel): ChapterDownloadList {
        // The paging values are passed by position, so total, page and pageSize must stay in this
        // order; an empty list yields an empty result with the model's paging values.
        return ChapterDownloadList(
            it.list.map { item ->
                ChapterDownloadItem(
                    id = item.id,
                    title = item.title,
                    name = item.name,
                    order = item.order,
                    price = item.price,
                    cover = item.cover,
                    status = item.status,
                    size = item.size,
                    flag = item.flag,
                    url = item.url,
                    version = item.version
                )
            },
            it.total,
            it.page,
            it.pageSize
        )
    }
}
