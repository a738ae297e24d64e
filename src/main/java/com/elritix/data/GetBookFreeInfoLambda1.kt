/*
 * Converts the network free-info model into the domain value, keeping only its timestamp.
 */
package com.elritix.data

import com.elritix.data.network.model.BookFreeInfoModel
import model.BookFreeInfo

object GetBookFreeInfoLambda1 : Function1<BookFreeInfoModel, BookFreeInfo> {
    override fun invoke(it: BookFreeInfoModel): BookFreeInfo = BookFreeInfo(it.timestamp)
}
