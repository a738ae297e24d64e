/*
 * Maps each SelectedRecommendModel to a SelectedItem through DialogRecommendMapper.toSelectedItem,
 * keeping order and count, the same per-item conversion BoutiqueDataRepository applies.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import oe.SelectedItem
import zd.DialogRecommendMapper

/**
 * Transforms [List<SelectedRecommendModel>] into [List<SelectedItem>].
 */
internal object BoutiqueListMapper : (List<SelectedRecommendModel>) -> List<SelectedItem> {
    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedItem> {
        return it.map { model -> DialogRecommendMapper.toSelectedItem(model) }
    }
}
