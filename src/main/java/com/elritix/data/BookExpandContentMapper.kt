/*
 * Turns the network pair of expanded books into ExpandBookContent, mapping first and second
 * separately into ExpandBookItem values.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedExpandBookModel
import domain.ExpandBookContent
import domain.ExpandBookItem
import domain.ExpandBookPair

internal object BookExpandContentMapper : (PersonalizedExpandBookModel) -> ExpandBookContent {
    override fun invoke(it: PersonalizedExpandBookModel): ExpandBookContent {
        return ExpandBookContent(
            expandBook = ExpandBookPair(
                first = it.expandBook.first.run {
                    ExpandBookItem(
                        id = id,
                        name = name,
                        cover = cover
                    )
                },
                second = it.expandBook.second.run {
                    ExpandBookItem(
                        id = id,
                        name = name,
                        cover = cover
                    )
                }
            )
        )
    }
}
