/*
 * A Glide target shared by two kinds of receiver, picked by the constructor. Kind 0 puts a loaded
 * Drawable into a UserActionDialog's area-click cover. Kind 1 hands a loaded Bitmap to a
 * ReaderActivity's page view. The kind decides which casts run, so the request must load a
 * Drawable for kind 0 and a Bitmap for kind 1, or the cast throws ClassCastException. Only kind 0
 * reacts to a failed load.
 */
package com.evbetor.app.view.manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import app.binding.AreaClickBinding
import com.dalnetec.chk.app.R

import group.deny.app.reader.ReaderActivity

import target.ImageLoadTarget
import transition.ImageTransition

class CoverImageTarget : ImageLoadTarget<Any> {

    /**
     * 0 means the dialog receiver and 1 means the reader receiver; it is fixed by the constructor
     * that ran.
     */
    val kind: Int
    val target: Any

    /**
     * The dialog's mBinding must already hold an AreaClickBinding, because both callbacks cast it
     * to that type.
     */
    constructor(target: UserActionDialog) : super(){
        this.kind = 0
        this.target = target
    }

    /**
     * width and height are forwarded unchanged to the base target's constructor.
     */
    constructor(target: ReaderActivity, width: Int, height: Int) : super(width, height) {
        this.kind = 1
        this.target = target
    }

    /**
     * Nothing is released here, so the image already shown stays in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Any, transition: ImageTransition<in Any>?) {
        when (kind) {
            0 -> {
                val res = resource as Drawable
                (target as UserActionDialog).mBinding.let {
                    // mBinding is typed Any, so it is cast to the area-click binding before cover
                    // is reached.
                    it as AreaClickBinding
                    it.cover.setImageDrawable(res)
                }
            }
            1 -> {
                (target as ReaderActivity).mPageView.setCoverBitmap(resource as Bitmap)
            }
        }
    }

    /**
     * For kind 1 a failure leaves the page view unchanged.
     */
    override fun onLoadFailed(error: Drawable?) {
        when (kind) {
            0 -> {
                (target as UserActionDialog).mBinding.let {
                    it as AreaClickBinding
                    it.cover.setImageResource(R.drawable.place_holder_cover)
                }
            }
            else -> {

            }
        }
    }

    private fun showLoading(drawable: Drawable) {

    }

    private fun showError(drawable: Drawable) {

    }
}
