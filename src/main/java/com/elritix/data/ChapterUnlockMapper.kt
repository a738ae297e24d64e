/*
 * Converts a ChapterDetailNewModel to a ChapterDetail through
 * DialogRecommendMapper.toChapterDetail, the same conversion ChapterUnlockFallbackMapper performs.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import zd.DialogRecommendMapper

internal object ChapterUnlockMapper : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail {
        return DialogRecommendMapper.toChapterDetail(it)
    }
}
