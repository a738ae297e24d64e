/*
 * Converts reward items into Reward values in the same order, parsing the text amount to an int.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardItemModel
import oe.Reward

internal object RewardListMapper : Function1<List<RewardItemModel>, List<Reward>> {
    override fun invoke(it: List<RewardItemModel>): List<Reward> {
        // Integer.parseInt turns "150" into 150 but throws NumberFormatException for empty,
        // decimal or non-numeric amounts, which stops the whole list from mapping.
        return it.map { rewardItemModel ->
            Reward(
                id = rewardItemModel.id,
                bookCode = rewardItemModel.bookCode,
                customer = rewardItemModel.customer,
                amount = Integer.parseInt(rewardItemModel.amount),
                bookId = rewardItemModel.bookId
            )
        }
    }
}
