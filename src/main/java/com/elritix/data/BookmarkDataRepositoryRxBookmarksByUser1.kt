/*
 * Maps a list of ItemEntity to DomainItem one by one with c_2.v, keeping their order; an empty
 * list gives an empty list.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda
import pe.DomainItem
import vd.ItemEntity

internal object BookmarkDataRepositoryRxBookmarksByUser1 : Lambda<List<DomainItem>>(1), Function1<List<ItemEntity>, List<DomainItem>> {
    override fun invoke(p1: List<ItemEntity>): List<DomainItem> = p1.map { c_2.v(it) }
}
