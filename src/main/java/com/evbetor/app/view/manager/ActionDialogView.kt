package com.evbetor.app.view.manager

import com.dalnetec.chk.app.ClickHandler
import model.UserActionDetail

/** A user-action dialog shown from a detail, with its dismiss and click handlers. */
interface ActionDialogView {
    fun setActionDetail(detail: UserActionDetail)
    fun setOnDismissListener(c: ClickHandler?)
    fun setClickListener(f: ClickHandler?)
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean)
    fun show()
}
