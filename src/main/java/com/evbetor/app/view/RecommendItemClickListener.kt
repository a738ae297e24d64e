/*
 * Opens a book detail page when a recommendation row is tapped, with source and target meaning
 * different objects per type. Type 0, made by the secondary constructor, reads the id from a
 * RecommendItemAdapter and dismisses the ExternalWebFragmentAction dialog. Type 1 serves
 * SignSuccessDialog: it passes the checkin_popup source, tracks the click and dismisses. Any other
 * type reads UserActionType4Dialog's adapter and leaves that dialog open. In every branch the id
 * comes from the adapter's getItemId, cast to Int.
 */
package com.evbetor.app.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.BaseActivity
import com.evbetor.app.view.manager.UserActionType4Dialog
import com.sensor.app.analytics.Analytics
import app.database.query.AppConstants as BookDetailLauncher

class RecommendItemClickListener(
    private val source: Any,
    private val type: Int,
    private val target: Any,
) : OnItemClickListener() {
    /**
     * Argument order matters: the adapter goes into source and the dialog into target, with type
     * 0.
     */
    constructor(
        dialog: ExternalWebFragmentAction,
        adapter: RecommendItemAdapter
    ) : this(adapter, 0, dialog)

    override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val dialog = target as ExternalWebFragmentAction
                BookDetailLauncher.openBookDetail(
                    dialog.context,
                    (source as RecommendItemAdapter).getItemId(position).toInt()
                )
                dialog.dismiss()
            }
            1 -> {
                val dialog = source as SignSuccessDialog
                val adapter = target as SignSuccessDialog.RecommendAdapter
                BookDetailLauncher.openBookDetail(
                    dialog.requireContext(),
                    "checkin_popup",
                    adapter.getItemId(position).toInt()
                )
                // The position is passed for both of the first two arguments, and the book id is
                // sent in string form last.
                Analytics.trackBookClick(
                        position, position, null, "checkin_popup", null,
                        adapter.getItemId(position).toString())
                dialog.dismiss()
            }
            else -> {
                val dialog = target as UserActionType4Dialog
                // mContext must be a BaseActivity or this cast throws.
                BookDetailLauncher.openBookDetail(
                    dialog.mContext as BaseActivity,
                    (source as UserActionType4Dialog.ExitDialogUserActionPopActionDetailAdapter).getItemId(position).toInt()
                )
            }
        }
    }
}
