/*
 * Copies the tips, count and discount values of a TipsChapterDownloadModel into a
 * TipsChapterDownload by name, unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.TipsChapterDownloadModel
import oe.TipsChapterDownload

internal object TipsChapterDownloadMapper : (TipsChapterDownloadModel) -> TipsChapterDownload {
    override fun invoke(it: TipsChapterDownloadModel): TipsChapterDownload {
        return TipsChapterDownload(
            tips = it.tips,
            count = it.count,
            discount = it.discount
        )
    }
}
