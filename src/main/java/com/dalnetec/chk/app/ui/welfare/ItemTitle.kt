/*
 * Wraps a title string as list item type 4, a section header row.
 */
package com.dalnetec.chk.app.ui.welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemTitle(val title: String) : MultiItemEntity {
    override fun getItemType() = 4
}
