/*
 * Converts a single ItemEntity into a DomainItem by calling c_2.v, as a one-argument function
 * object.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda
import pe.DomainItem
import vd.ItemEntity

internal object BookmarkDataRepositoryRxBookmark1 : Lambda<DomainItem>(1), Function1<ItemEntity, DomainItem> {
    override fun invoke(p1: ItemEntity): DomainItem = c_2.v(p1)
}
