/*
 * A c_2 dialog that lists a detail's books. d() inflates dialog_user_action_type4 into mBinding
 * and passes its root to b(...). bindDetail sets the title and fills dialogList with one row per
 * BookItem. a() wires cancelView to DispatchingClickListener with code 21. mBinding is lateinit,
 * so d() has to run before bindDetail or a().
 */
package com.evbetor.app.view.manager

import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ActionDialogBinding
import app.bookstore.adapter.DispatchingClickListener

import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ClickHandler
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.google.android.gms.measurement.internal.c_2
import com.evbetor.app.view.RecommendItemClickListener

import model.BookItem
import model.UserActionDetail

class UserActionType4Dialog(activity: BaseActivity) : c_2(activity) {

    /** The books of the detail; a row's id is its book's id. */
    class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.item_user_action_type4_book) {

        /**
         * A null item, or a missing name or cover, passes null to setText and to load.
         */
        override fun convert(helper: BaseViewHolder, item: BookItem?) {
            helper.setText(R.id.book_name, item?.name)
            Glide.with(helper.itemView.context)
                .load(item?.cover?.vert)
                .into(helper.getView<AppCompatImageView>(R.id.book_cover))
        }

        /**
         * The !! throws if position has no item. A book with id 42 gives row id 42L.
         */
        override fun getItemId(position: Int): Long = getItem(position)!!.id.toLong()
    }

    lateinit var mBinding: ActionDialogBinding

    override fun bindDetail(detail: UserActionDetail) {
        mBinding.apply {
            titleView.text = detail.title
            // b is cast to BaseActivity, so it must hold one when the list is bound.
            val layoutManager = LinearLayoutManager(b as BaseActivity)
            dialogList.layoutManager = layoutManager
            val adapter = ExitDialogUserActionPopActionDetailAdapter()
            // The touch listener is built on the same adapter that is attached below, so it sees
            // the rows set by setNewData.
            val listener = RecommendItemClickListener(adapter, 2, this@UserActionType4Dialog)
            dialogList.addOnItemTouchListener(listener)
            // The data is set before the adapter is attached, so the first layout already has
            // every book.
            adapter.setNewData(detail.actionDetails)
            dialogList.adapter = adapter
        }
    }

    override fun a() {
        // Only cancelView gets a click listener, and code 21 selects its branch inside
        // DispatchingClickListener.
        mBinding.cancelView.setOnClickListener(
            DispatchingClickListener(
                this,
                21
            )
        )
    }

    override fun setOnCancelListener(listener: ClickHandler?) {
        // setOnCancelListener and setOnActionListener keep the handlers in c and d with no
        // per-type choice, unlike UserActionDialog.
        c = listener
    }

    override fun setOnActionListener(listener: ClickHandler?) {
        d = listener
    }

    override fun d() {
        mBinding =
            ActionDialogBinding.bind(
                LayoutInflater.from(b as BaseActivity).inflate(R.layout.dialog_user_action_type4, null, false)
            )
        b(mBinding.rootView)
    }

}
