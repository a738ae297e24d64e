/*
 * Shows sign-in platforms and their binding state in a multi-type list. View types 1 and 2 map to
 * a platform-row layout and a title layout. Platform rows are ItemBind entries, and convert fills
 * in only type-1 rows, styling each one by whether its platform is already bound.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R

class BindAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * These type numbers must match what each entry's getItemType returns, or rows inflate the
     * wrong layout.
     */
    init {
        addItemType(1, R.layout.item_bind)
        addItemType(2, R.layout.item_bind_title)
    }

    /** A row of a sign-in platform (type 1). */
    class ItemBind(val bindInfo: BindInfo) : MultiItemEntity {
        val info get() = bindInfo

        override fun getItemType() = 1
    }

    /** [sns]: platform key; [typeName]/[snsName]: its label; [accountName]: the linked account, or "". */
    class BindInfo(
        val sns: String,
        val typeName: String,
        val accountName: String,
        val iconRes: Int,
        val isBound: Boolean
    ) {
        val snsName get() = typeName
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            1 -> {
                // Type-1 rows are cast to BindEntry, so any other class reporting type 1 would
                // fail here.
                val info = (item as BindEntry).info
                // Only an unbound platform stays tappable. For example, isBound = true gives
                // canBind = false, so the row shows the bound text in gray with the bound arrow,
                // and its check group is disabled.
                val canBind = !info.isBound
                helper.setText(R.id.bind_sns, info.typeName)
                    .setText(R.id.bind_sns_name, info.accountName).setImageResource(R.id.bind_icon, info.iconRes)
                    .setGone(R.id.bind_sns_name, info.accountName.isNotEmpty())
                    .setText(
                        R.id.bind_check,
                        if (canBind) R.string.bind_check_to_bind else R.string.bind_check_binded
                    )
                    .setEnabled(R.id.bind_check_group, canBind)
                    .setTextColor(
                        R.id.bind_check,
                        if (canBind) ContextCompat.getColor(mContext, R.color.colorAccent) else Color.parseColor("#9D9D9D")
                    )
                    .setImageResource(R.id.bind_check_img, if (canBind) R.drawable.ic_unbind_arrow else R.drawable.ic_bind_arrow)

            }
        }
    }
}

typealias BindEntry = BindAdapter.ItemBind
