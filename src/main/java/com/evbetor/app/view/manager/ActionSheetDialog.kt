/*
 * Shows an action detail at the top of the screen as a full-width sheet and reports which of its
 * two buttons was pressed. bindDetail puts the detail's action text, title, description and cover
 * image into binding. The two setters store the cancel and action handlers. onCreate sets
 * binding's root as the content view and sets up the window. It then wires cancelView and
 * checkView to DialogClickListener2 with types 0 and 1, which dismiss the dialog and call the
 * matching handler.
 */
package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.credentials.v_2

import app.binding.UserActionDialogBinding2

import com.bumptech.glide.Glide
import com.dalnetec.chk.app.ClickHandler

import model.UserActionDetail

class ActionSheetDialog(context: Context) : Dialog(context), RecommendAdapter {

    /**
     * This class never assigns it, so the owner must set it before onCreate or bindDetail runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserActionDialogBinding2
    /**
     * DialogClickListener2 reads this with !!, so it must be set before cancelView can be clicked.
     */
    var cancelListener: ClickHandler? = null
    /**
     * Read with !! when checkView is clicked, so it has the same precondition as cancelListener.
     */
    var actionListener: ClickHandler? = null

    override fun bindDetail(detail: UserActionDetail) {
        binding.apply {
            checkView.text = detail.actionText
            titleView.text = detail.title
            descView.text = detail.desc
            // m3.c_2.c() supplies the transition options passed to Glide's transition call.
            Glide.with(context).load(detail.image).transition(m3.c_2.c()).into(coverView)
        }
    }

    override fun setOnCancelListener(listener: ClickHandler?) {
        cancelListener = listener
    }

    override fun setOnActionListener(listener: ClickHandler?) {
        actionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.run {
            setGravity(Gravity.TOP)
            // An empty ColorDrawable replaces the window's default background, so only the
            // content's own background is drawn.
            setBackgroundDrawable(ColorDrawable())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The translucent status and navigation flags let the window lay out behind both
            // system bars.
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        // Only the top edge gets padding, taken from v_2.g(); the other three sides are set to
        // zero.
        binding.dialogFrame.setPadding(0, v_2.g(), 0, 0)
        binding.apply {
            cancelView.setOnClickListener(DialogClickListener2(this@ActionSheetDialog, 0))
            checkView.setOnClickListener(DialogClickListener2(this@ActionSheetDialog, 1))
        }
    }
}
