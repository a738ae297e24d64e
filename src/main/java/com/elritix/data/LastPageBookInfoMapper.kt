/*
 * Copies book id, chapter id, total chapter count and status from the network model into
 * LastPageBookInfo, passed by position in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.LastPageBookInfoModel
import oe.LastPageBookInfo

internal object LastPageBookInfoMapper : (LastPageBookInfoModel) -> LastPageBookInfo {
    override fun invoke(it: LastPageBookInfoModel): LastPageBookInfo {
        return LastPageBookInfo(
            it.bookId,
            it.chapterId,
            it.totalChapters,
            it.status,
        )
    }
}
