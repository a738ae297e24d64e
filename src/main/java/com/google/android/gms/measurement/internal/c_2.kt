package com.google.android.gms.measurement.internal

import android.app.Dialog
import android.view.View
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ClickHandler
import model.UserActionDetail

/**
 * App logic that R8 merged under a measurement name: the base of the server-driven user-action
 * dialogs. d() makes the view and hands it to b(view), bindDetail fills it, a() wires its buttons;
 * c and d hold the cancel and action handlers.
 */
abstract class c_2(activity: BaseActivity) {
    /** The activity that shows the dialog. */
    @JvmField var b: Any? = activity
    @JvmField var c: ClickHandler? = null
    @JvmField var d: ClickHandler? = null

    private val dialog = Dialog(activity)

    val mContext: Any? get() = b
    val cancelListener: ClickHandler? get() = c
    val actionListener: ClickHandler? get() = d

    abstract fun bindDetail(detail: UserActionDetail)
    abstract fun a()
    abstract fun d()

    open fun setOnCancelListener(listener: ClickHandler?) { c = listener }
    open fun setOnActionListener(listener: ClickHandler?) { d = listener }

    /** Sets the dialog's view. */
    fun b(view: View) { dialog.setContentView(view) }

    /** Builds, fills and shows the dialog. */
    open fun show(detail: UserActionDetail) {
        d()
        bindDetail(detail)
        a()
        dialog.show()
    }

    fun dismiss() { dialog.dismiss() }
}
