/*
 * Splits the dedicated-data response into a DedicatedCoupon with a book part (name, id, cover,
 * intro, score) and an event part (id, status, count), copied without conversion.
 */
package com.elritix.data

import com.elritix.data.network.model.DedicatedDataModel
import model.DedicatedBook
import model.DedicatedCoupon
import model.DedicatedEvent

object GetDedicatedCouponInfoLambda1 : Function1<DedicatedDataModel, DedicatedCoupon> {
    override fun invoke(it: DedicatedDataModel) : DedicatedCoupon = DedicatedCoupon(
        DedicatedBook(
            it.book.name,
            it.book.bookId,
            it.book.cover,
            it.book.intro,
            it.book.score
        ),
        DedicatedEvent(
            it.event.id,
            it.event.status,
            it.event.count
        )
    )
}
