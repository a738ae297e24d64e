/*
 * Converts a network tag model into the domain PersonalizedAllTag by copying id, name and cover
 * and rebuilding its three-level tag tree with nested map calls.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedAllTagModel
import domain.AllTagLevel1
import domain.AllTagLevel2
import domain.AllTagLevel3
import domain.PersonalizedAllTag

/**
 * As an object implementing the function type, it can be passed directly wherever a
 * (PersonalizedAllTagModel) -> PersonalizedAllTag is expected.
 */
internal object AllTagMapper : (PersonalizedAllTagModel) -> PersonalizedAllTag {
    override fun invoke(it: PersonalizedAllTagModel): PersonalizedAllTag {
        return PersonalizedAllTag(
            id = it.id,
            name = it.name,
            cover = it.cover,
            levels = it.levels.map { model ->
                AllTagLevel1(
                    name = model.name,
                    children = model.children.map { m1 ->
                        AllTagLevel2(
                            name = m1.name,
                            children = m1.children.map { m2 ->
                                AllTagLevel3(
                                    id = m2.id,
                                    name = m2.name
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}
