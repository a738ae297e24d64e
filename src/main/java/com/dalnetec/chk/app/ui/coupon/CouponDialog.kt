/*
 * Serves three dialogs from one class, chosen by the constructor used: mKnobId records 0, 1 or 2,
 * and onCreate, onStart and onBackPressed all switch on it. The context-only form inflates the
 * coupon popup, keeps its binding in mHoverWidth and wires the close button. The themed form shows
 * the add-to-bookshelf sheet with add and cancel buttons. The three-argument form only stores the
 * given DeviceAuthDialog in mHoverWidth, so that field's type depends on mKnobId.
 */
package com.dalnetec.chk.app.ui.coupon

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.PromoDialogBinding
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.DialogButtonListener
import com.facebook.login.DeviceAuthDialog

class CouponDialog : Dialog {
    private val mKnobId: Int
    /**
     * Holds the PromoDialogBinding for mode 0 once onCreate has run, or the DeviceAuthDialog for
     * mode 2; otherwise it stays null.
     */
    @JvmField
    var mHoverWidth: Any? = null

    /**
     * Only valid in mode 0 after onCreate; earlier, or in other modes, the cast throws.
     */
    val binding: PromoDialogBinding
        get() = mHoverWidth as PromoDialogBinding

    constructor(context: Context) : super(context) {
        mKnobId = 0
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        mKnobId = 1
    }

    constructor(widthRatio: DeviceAuthDialog, heightRatio: FragmentActivity, theme: Int) : super(
        heightRatio,
        theme
    ) {
        mKnobId = 2
        mHoverWidth = widthRatio
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mKnobId) {
            0 -> {
                super.onCreate(savedInstanceState)
                val bannerImageAdapter3 = PromoDialogBinding.bind(
                    layoutInflater.inflate(
                        R.layout.coupon_popup_dialog, null, false
                    )
                )
                mHoverWidth = bannerImageAdapter3
                val layoutInflater2 = bannerImageAdapter3.root
                setContentView(layoutInflater2)
                (mHoverWidth as PromoDialogBinding).close.setOnClickListener(
                    CouponClickListener(
                        this,
                        2
                    )
                )
            }
            1 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_add_to_bookshelf)
                setCanceledOnTouchOutside(true)
                // For Window.setLayout, -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 is
                // Gravity.BOTTOM, so the sheet spans the full width at the bottom of the screen.
                window!!.setLayout(-1, -2)
                window!!.setGravity(80)
                findViewById<View>(R.id.add_bookshelf_add).setOnClickListener(
                    DialogButtonListener(
                        this,
                        0
                    )
                )
                findViewById<View>(R.id.add_bookshelf_cancel).setOnClickListener(
                    DialogButtonListener(
                        this,
                        1
                    )
                )
            }
            else -> super.onCreate(savedInstanceState)
        }
    }

    override fun onStart() {
        when (mKnobId) {
            0 -> {
                super.onStart()
                val context2 = context.resources.displayMetrics.widthPixels
                // Width is 70% of the screen, truncated, so 1080 px gives 756 px, and height wraps
                // the content; this runs in onStart, after onCreate has set the content.
                window!!.setLayout((context2.toDouble() * 0.7).toInt(), -2)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
            else -> super.onStart()
        }
    }

    override fun onBackPressed() {
        when (mKnobId) {
            2 -> {
                mHoverWidth as DeviceAuthDialog
                super.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }
}
