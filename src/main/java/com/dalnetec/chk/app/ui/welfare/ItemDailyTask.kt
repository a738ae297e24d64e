/*
 * Wraps a BenefitTask as list item type 3 for the multi-type adapter.
 */
package com.dalnetec.chk.app.ui.welfare

import com.chad.library.adapter.base.entity.MultiItemEntity
import pe.BenefitTask

class ItemDailyTask(val item: BenefitTask) : MultiItemEntity {
    override fun getItemType() = 3
}
