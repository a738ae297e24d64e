package com.elritix.data

import ai.ToastUtils
import oe.DownloadBook
import yd.DownloadInfo

internal object DownloadBookInfoMapper: (DownloadInfo) -> DownloadBook {
    /**
     * Single-item counterpart of DownloadListMapper; both use the same conversion.
     */
    override fun invoke(it: DownloadInfo): DownloadBook {
        return ToastUtils.toDownloadBook(it)
    }
}
