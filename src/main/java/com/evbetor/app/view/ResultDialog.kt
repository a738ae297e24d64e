package com.evbetor.app.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalnetec.chk.app.R

/** Shows the outcome of a purchase with a single confirm button. */
class ResultDialog private constructor(context: Context) : AlertDialog(context) {
    init {
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm)) { dialog, _ -> dialog.dismiss() }
    }

    fun setContent(content: String) {
        setMessage(content)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = ResultDialog(context)
    }
}
