/*
 * Converts a bare chapter-detail model directly; unlike the response mappings, no separate price
 * is applied afterward.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

object GetChapterDetailNewLambda15 : Function1<ChapterDetailModel, ChapterDetail> {
    override fun invoke(it: ChapterDetailModel) : ChapterDetail = it.toChapterDetail()
}
