/*
 * Copies a ReadLogModel's date, device, book and chapter counts and read seconds into a ReadLog,
 * by name and unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadLogModel
import oe.ReadLog

internal object ReadLogMapper : (ReadLogModel) -> ReadLog {
    override fun invoke(it: ReadLogModel): ReadLog {
        return ReadLog(
            date = it.date,
            deviceCount = it.deviceCount,
            bookCount = it.bookCount,
            chapterCount = it.chapterCount,
            readSeconds = it.readSeconds
        )
    }
}
