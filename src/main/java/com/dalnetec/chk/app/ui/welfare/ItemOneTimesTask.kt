/*
 * Wraps a BenefitTask as list item type 2 for the multi-type adapter.
 */
package com.dalnetec.chk.app.ui.welfare

import com.chad.library.adapter.base.entity.MultiItemEntity
import pe.BenefitTask

class ItemOneTimesTask(val item: BenefitTask) : MultiItemEntity {
    override fun getItemType() = 2
}
