/*
 * Maps each SelectedModel to a SelectedBanner through DialogRecommendMapper.toSelectedBanner,
 * keeping order and size, so an empty list gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedModel
import oe.SelectedBanner
import zd.DialogRecommendMapper

/**
 * Transforms [List<SelectedModel>] into [List<SelectedBanner>].
 */
internal object BoutiqueItemListMapper : (List<SelectedModel>) -> List<SelectedBanner> {
    override fun invoke(it: List<SelectedModel>): List<SelectedBanner> {
        return it.map { model -> DialogRecommendMapper.toSelectedBanner(model) }
    }
}
