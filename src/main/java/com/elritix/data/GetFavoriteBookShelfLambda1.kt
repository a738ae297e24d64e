/*
 * Converts a single shelf row to its read progress, with no empty-case fallback.
 */
package com.elritix.data

import converter.toReadProgress
import model.ReadProgress
import entity.ShelfItem

object GetFavoriteBookShelfLambda1 : Function1<ShelfItem, ReadProgress> {
    override fun invoke(it: ShelfItem) = it.toReadProgress()
}
