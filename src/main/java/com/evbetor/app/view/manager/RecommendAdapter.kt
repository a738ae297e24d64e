package com.evbetor.app.view.manager

import com.dalnetec.chk.app.ClickHandler
import model.UserActionDetail

/** A user-action pop-up: it shows a detail and hands its two buttons to the handlers. */
interface RecommendAdapter {
    fun bindDetail(detail: UserActionDetail)
    fun setOnCancelListener(listener: ClickHandler?)
    fun setOnActionListener(listener: ClickHandler?)
}
