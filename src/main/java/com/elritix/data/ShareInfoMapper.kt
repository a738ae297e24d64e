/*
 * Copies title, url, imageUrl and description one-to-one from the network share model into the
 * domain ShareInfo, with no conversion.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareInfoModel
import domain.ShareInfo

internal object ShareInfoMapper : (ShareInfoModel) -> ShareInfo {
    override fun invoke(it: ShareInfoModel): ShareInfo {
        return ShareInfo(
            title = it.title,
            url = it.url,
            imageUrl = it.imageUrl,
            description = it.description
        )
    }
}
