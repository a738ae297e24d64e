/*
 * Exposes DialogRecommendMapper.toDialogRecommend as a function object, usable wherever a
 * DialogRecommendModel-to-DialogRecommend function is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import mapper.DialogRecommendMapper

internal object DialogRecommendConverter : ((DialogRecommendModel) -> DialogRecommend) {
    override fun invoke(it: DialogRecommendModel): DialogRecommend {
        return DialogRecommendMapper.toDialogRecommend(it)
    }
}
