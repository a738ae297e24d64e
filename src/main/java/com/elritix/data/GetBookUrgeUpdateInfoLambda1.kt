/*
 * Copies the urge count and urge state from the network model into the domain urge-update value.
 */
package com.elritix.data

import com.elritix.data.network.model.BookUrgeUpdateInfoModel
import model.BookUrgeUpdateInfo

object GetBookUrgeUpdateInfoLambda1 : Function1<BookUrgeUpdateInfoModel, BookUrgeUpdateInfo> {
    override fun invoke(it: BookUrgeUpdateInfoModel) : BookUrgeUpdateInfo {
        return BookUrgeUpdateInfo(it.urgeCount, it.urgeState)
    }
}
