/*
 * Maps each TortBookInfoModel to a ReportInfo with the same link, license, book name and second
 * license, keeping list order; an empty list gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.TortBookInfoModel
import oe.ReportInfo

internal object ReportInfoMapper : (List<TortBookInfoModel>) -> List<ReportInfo> {
    override fun invoke(it: List<TortBookInfoModel>): List<ReportInfo> = it.map {
        ReportInfo(
            friendlyLink = it.friendlyLink,
            license = it.license,
            bookName = it.bookName,
            license2 = it.license2
        )
    }
}
