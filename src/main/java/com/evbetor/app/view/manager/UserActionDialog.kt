/*
 * A c_2 dialog whose layout depends on type. Type 0 inflates dialog_user_action_type1, type 1
 * inflates dialog_user_action_type2, and any other value inflates dialog_user_action_type3 with an
 * area-click cover. d() inflates and binds the layout into mBinding and passes its root to b(...).
 * bindDetail and a() then cast mBinding by the same type, so d() must run before either. The
 * setters keep the cancel and action handlers in c and d, which UserActionClickListener reads.
 */
package com.evbetor.app.view.manager

import android.graphics.RectF
import android.view.LayoutInflater

import app.binding.AreaClickBinding
import app.binding.UserActionDialogBinding
import app.binding.UserActionIconDialogBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ClickHandler
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.actcenter.BitmapEffectTransformation
import com.google.android.gms.measurement.internal.c_2

import model.UserActionDetail

/**
 * type is fixed for the dialog's life, and every value other than 0 and 1 shares the area-click
 * path.
 */
class UserActionDialog(activity: BaseActivity, val type: Int) : c_2(activity) {

    /**
     * Typed Any because it holds one of three binding classes. Each reader, including
     * CoverImageTarget, casts it according to type.
     */
    lateinit var mBinding: Any

    private fun initialize() {}

    override fun bindDetail(detail: UserActionDetail) {
        when (type) {
            0 -> {
                (mBinding as UserActionDialogBinding).apply {
                    userActionTitle.text = detail.title
                    userActionDesc.text = detail.desc
                    dialogActionCheck.text = detail.actionText
                    // For type 0 the placeholder and error drawables are the same grey image, and
                    // BitmapEffectTransformation(14) is applied before display.
                    Glide.with(root.context).load(detail.image)
                        .apply(RequestOptions().error(R.drawable.place_holder_grey_dialog_type_1).placeholder(R.drawable.place_holder_grey_dialog_type_1).transform(BitmapEffectTransformation(14)))
                        .transition(m3.c_2.c())
                        .into(userActionCover)
                }
            }
            1 -> {
                (mBinding as UserActionIconDialogBinding).apply {
                    dialogActionCheck.text = detail.actionText
                    userActionTitle.text = detail.title
                    userActionDesc.text = detail.desc
                    // Type 1 applies no transformation and uses the plain grey drawable for both
                    // loading and error.
                    Glide.with(root.context).load(detail.image).placeholder(R.drawable.place_holder_grey).error(R.drawable.place_holder_grey).transition(m3.c_2.c()).into(userActionCover)
                }
            }
            else -> {
                (mBinding as AreaClickBinding).apply {
                    cover.areaClickListener = com.google.android.gms.ads.internal.overlay.g(this@UserActionDialog)
                    // The arrays are read as left, top, right, bottom, so [10, 20, 110, 80] gives
                    // a 100 by 60 rectangle. Each array needs at least four entries, or indexing
                    // throws.
                    cover.firstArea = RectF(detail.firstArea[0], detail.firstArea[1], detail.firstArea[2], detail.firstArea[3])
                    cover.secondArea = RectF(detail.secondArea[0], detail.secondArea[1], detail.secondArea[2], detail.secondArea[3])
                    // On failure Glide shows place_holder_cover, and CoverImageTarget's
                    // onLoadFailed sets the same drawable.
                    val request = Glide.with(rootView.context).load(detail.image).error(R.drawable.place_holder_cover)
                        .transition(m3.c_2.c())
                    // The result goes to a CoverImageTarget of kind 0 rather than straight into a
                    // view. The cast to Target<Drawable> lets this Drawable request accept it.
                    request.into(CoverImageTarget(this@UserActionDialog) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                }
            }
        }
    }

    /**
     * Types 0 and 1 use codes 0 for cancel, 1 for the action check and 2 for the cover. The
     * area-click layout gets no click listeners here.
     */
    override fun a() {
        when (type) {
            0 -> {
                (mBinding as UserActionDialogBinding).apply {
                    dialogActionCancel.setOnClickListener(UserActionClickListener(this@UserActionDialog, 0))
                    dialogActionCheck.setOnClickListener(UserActionClickListener(this@UserActionDialog, 1))
                    userActionCover.setOnClickListener(UserActionClickListener(this@UserActionDialog, 2))
                }
            }
            1 -> {
                (mBinding as UserActionIconDialogBinding).apply {
                    dialogActionCancel.setOnClickListener(UserActionClickListener(this@UserActionDialog, 0))
                    dialogActionCheck.setOnClickListener(UserActionClickListener(this@UserActionDialog, 1))
                    userActionCover.setOnClickListener(UserActionClickListener(this@UserActionDialog, 2))
                }
            }
        }
    }

    /**
     * Every branch stores the listener in c, so type does not change the result; code 0 in
     * UserActionClickListener reads it.
     */
    override fun setOnCancelListener(listener: ClickHandler?) {
        when (type) {
            0 -> c = listener
            1 -> c = listener
            else -> c = listener
        }
    }

    /**
     * Every branch stores the listener in d, which codes 1 and 2 in UserActionClickListener read.
     */
    override fun setOnActionListener(listener: ClickHandler?) {
        when (type) {
            0 -> d = listener
            1 -> d = listener
            else -> d = listener
        }
    }

    /**
     * Each branch casts b to BaseActivity for the inflater and inflates with a null parent.
     * mBinding must be set before b(...) receives the root.
     */
    override fun d() {
        when (type) {
            0 -> {
                mBinding = UserActionDialogBinding.bind(
                    LayoutInflater.from(b as BaseActivity).inflate(R.layout.dialog_user_action_type1, null, false)
                )
                b((mBinding as UserActionDialogBinding).root)
            }
            1 -> {
                mBinding = UserActionIconDialogBinding.bind(
                    LayoutInflater.from(b as BaseActivity).inflate(R.layout.dialog_user_action_type2, null, false)
                )
                b((mBinding as UserActionIconDialogBinding).root)
            }
            else -> {
                mBinding = AreaClickBinding.bind(
                    LayoutInflater.from(b as BaseActivity).inflate(R.layout.dialog_user_action_type3, null, false)
                )
                // The area-click binding exposes rootView where the other two expose root.
                b((mBinding as AreaClickBinding).rootView)
            }
        }
    }
}
