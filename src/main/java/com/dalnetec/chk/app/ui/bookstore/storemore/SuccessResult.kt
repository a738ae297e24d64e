/*
 * Success item wrapping one RecommendBlock. Equality, hash and text all delegate to that block, so
 * two results match when their blocks are equal.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import model.RecommendBlock

class SuccessResult(val item: RecommendBlock) : StoreMoreItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "Success(item=$item)"
    }
}
