/*
 * Converts the response's detail to a ChapterDetail, then sets its price from the response-level
 * price field.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

object GetChapterDetailNewLambda12 : Function1<ChapterDetailNewModel, ChapterDetail> {
    override fun invoke(it: ChapterDetailNewModel) = it.detail.toChapterDetail().apply { price = it.price }
}
