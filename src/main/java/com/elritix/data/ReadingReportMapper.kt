/*
 * Copies a ReadingReportModel field by field into a ReadingReport, with no change to total,
 * todayRead, seven, authority or date.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel
import oe.ReadingReport

internal object ReadingReportMapper : (ReadingReportModel) -> ReadingReport {
    override fun invoke(it: ReadingReportModel): ReadingReport {
        return ReadingReport(
            total = it.total,
            todayRead = it.todayRead,
            seven = it.seven,
            authority = it.authority,
            date = it.date
        )
    }
}
