/*
 * Builds a ScoreResult from a ScoreModel by copying scored, score and time and packing the good,
 * normal and bad counts into a nested ScoreInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.ScoreModel
import oe.ScoreInfo
import oe.ScoreResult

internal object ScoreMapper : (ScoreModel) -> ScoreResult {
    override fun invoke(it: ScoreModel): ScoreResult {
        return ScoreResult(
            it.scored,
            it.score,
            it.time,
            info = ScoreInfo(
                it.info.goodCount,
                it.info.normalCount,
                it.info.badCount
            )
        )
    }

}
