/*
 * Builds PersonalizedTagAndClassList from its network model: tags and excludedTags pass through as
 * they are, and each class is rebuilt as a PersonalizedClass.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalTagAndClassListModel
import domain.PersonalizedClass
import domain.PersonalizedTagAndClassList

internal object PersonalListTagAndClassMapper : (PersonalTagAndClassListModel) -> PersonalizedTagAndClassList {
    override fun invoke(it: PersonalTagAndClassListModel): PersonalizedTagAndClassList {
        return PersonalizedTagAndClassList(
            tags = it.tags,
            classes = it.classes.map { model ->
                PersonalizedClass(
                    id = model.id,
                    name = model.name,
                    selected = model.selected == 1
                )
            },
            excludedTags = it.excludedTags
        )
    }
}
