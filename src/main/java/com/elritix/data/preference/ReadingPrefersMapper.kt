/*
 * Converts a ReadingPrefersModel into a ReadingPreferList by mapping each prefer entry, in order,
 * to a ReadingPrefer with its id, name and value.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import qe.ReadingPrefer
import qe.ReadingPreferList

internal object ReadingPrefersMapper : (ReadingPrefersModel) -> ReadingPreferList {
    override fun invoke(it: ReadingPrefersModel): ReadingPreferList {
        return ReadingPreferList(it.prefers.map { item ->
            ReadingPrefer(item.id, item.name, item.value)
        })
    }
}
