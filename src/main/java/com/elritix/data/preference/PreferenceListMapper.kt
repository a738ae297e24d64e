/*
 * Converts a network PreferenceModel into the PreferenceList domain type, turning each label into
 * a PreferenceLabel with its name and each of its items into a PreferenceItem carrying id, name,
 * cover, style and selected. The order of labels and items is kept.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.BookLabelModel
import com.elritix.data.preference.network.model.ItemModel
import com.elritix.data.preference.network.model.PreferenceModel
import qe.PreferenceItem
import qe.PreferenceLabel
import qe.PreferenceList

internal object PreferenceListMapper : (PreferenceModel) -> PreferenceList {
    override fun invoke(it: PreferenceModel): PreferenceList {
        return PreferenceList(labels = it.labels.map { label ->
            PreferenceLabel(label.name, label.items.map { item ->
                PreferenceItem(
                    item.id,
                    item.name,
                    item.cover,
                    item.style,
                    item.selected
                )
            })
        })
    }
}
