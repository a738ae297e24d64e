/*
 * List entry for a section heading, reported to the multi-type adapter as view type 4.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.chad.library.adapter.base.entity.MultiItemEntity

class SectionTitleItem(
    val title: String,
) : MultiItemEntity {

    override fun getItemType(): Int {
        return 4
    }
}
