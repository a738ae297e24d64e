/*
 * Converts a Recommend2Model into a Recommend2Block by delegating entirely to toRecommend2Block.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import entity.Recommend2Block
import mapper.toRecommend2Block

object Recommend2Mapper : (Recommend2Model) -> Recommend2Block {

    override fun invoke(it: Recommend2Model): Recommend2Block {
        return it.toRecommend2Block()
    }
}
