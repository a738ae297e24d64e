/*
 * Turns cloud-shelf models into shelf items field by field, keeping order. A missing cover stays
 * null instead of being converted, and status 1 becomes true while any other status becomes false.
 */
package com.elritix.data

import converter.toImage
import com.elritix.data.network.model.CloudShelfModel
import model.CloudShelfItem

object GetCloudShelfContentLambda1 : Function1<List<CloudShelfModel>, List<CloudShelfItem>> {
    override fun invoke(models: List<CloudShelfModel>) : List<CloudShelfItem> {
        return models.map { CloudShelfItem(
            it.bookId,
            it.name,
            it.chapterId,
            it.chapterTitle,
            it.updateTime,
            it.lastChapterTitle,
            it.cover?.toImage(),
            it.status==1,
            it.badge
        ) }
    }
}
