package com.elritix.data

import ai.ToastUtils
import oe.DownloadBook
import yd.DownloadInfo

internal object DownloadListMapper : (List<DownloadInfo>) -> List<DownloadBook> {
    override fun invoke(it: List<DownloadInfo>): List<DownloadBook> {
        // Keeps input order and size; an empty list maps to empty.
        return it.map { m -> ToastUtils.toDownloadBook(m) }
    }

}
