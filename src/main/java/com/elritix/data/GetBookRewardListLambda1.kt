/*
 * Converts network reward models into domain rewards one by one, keeping their order and count.
 */
package com.elritix.data

import com.elritix.data.network.model.BookRewardModel
import model.BookReward
import mapper.toBookReward

object GetBookRewardListLambda1 : Function1<List<BookRewardModel>, List<BookReward>> {
    override fun invoke(list: List<BookRewardModel>) : List<BookReward> {
        return list.map { it.toBookReward() }
    }
}
