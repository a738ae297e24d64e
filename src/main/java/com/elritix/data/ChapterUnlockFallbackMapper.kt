/*
 * Turns a ChapterDetailNewModel into a domain ChapterDetail by delegating to
 * DialogRecommendMapper.toChapterDetail, with the same body as ChapterUnlockMapper.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import zd.DialogRecommendMapper

internal object ChapterUnlockFallbackMapper : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail {
        return DialogRecommendMapper.toChapterDetail(it)
    }
}
