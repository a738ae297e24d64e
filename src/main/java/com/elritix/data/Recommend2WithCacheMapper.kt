/*
 * Converts a Recommend2Model into a Recommend2Block through toRecommend2Block, with no logic of
 * its own.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import entity.Recommend2Block
import mapper.toRecommend2Block

object Recommend2WithCacheMapper : (Recommend2Model) -> Recommend2Block {

    override fun invoke(recommend: Recommend2Model): Recommend2Block {
        return recommend.toRecommend2Block()
    }
}
