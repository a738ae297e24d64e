/*
 * Runs as a callback for a ReadingReportModel and calls clearUserReport twice for the captured
 * date, first with user id 0 and then with userId.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel

internal class ReadingTimeReporter(
    private val repository: BookDataRepository,
    private val userId: Int,
    private val date: Int
) : (ReadingReportModel) -> Unit {
    override fun invoke(it: ReadingReportModel) {
        repository.userSession.local.db.appDatabase.readingReportQueries().run {
            clearUserReport(0, date)
            clearUserReport(userId, date)
        }
    }
}
