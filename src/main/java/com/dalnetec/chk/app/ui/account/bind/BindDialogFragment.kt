/*
 * Shows a centred dialog that either confirms the removal of an account binding or reports why it
 * failed. Callers must set message, sns, snsName and isFailure before showing it, because
 * onViewCreated reads them once to fill the text and pick which buttons are visible. Each button
 * gets a BindButtonClickListener whose type decides between closing and confirming.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.IndexedCallback
import com.dalnetec.chk.app.BaseBindingFragment
import com.dalnetec.chk.app.R
import app.binding.BindConfirmDialogBinding

class BindDialogFragment : BaseBindingFragment<BindConfirmDialogBinding>() {
    /**
     * Only the confirm path of BindButtonClickListener reads this. The failure dialogs that
     * listener builds never set it.
     */
    lateinit var mListener: IndexedCallback

    var message = ""
    var sns = ""
    var snsName = ""
    var isFailure = false

    override fun initView() {
        binding!!.fail.setOnClickListener(BindButtonClickListener(this, 0))
        binding!!.cancel.setOnClickListener(BindButtonClickListener(this, 1))
        binding!!.confirm.setOnClickListener(BindButtonClickListener(this, 2))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindConfirmDialogBinding {
        return BindConfirmDialogBinding.bind(inflater.inflate(R.layout.dialog_bind, null, false))
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // The width is 85% of the screen width, so 1080 px gives 918 px. The height wraps the
            // content.
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Failure mode shows the given message and only the fail button. The confirm group is made
        // INVISIBLE, so it still takes up its layout space.
        if (isFailure) {
            binding!!.title.text = getString(R.string.bind_cancel_fail)
            binding!!.desc.text = message
            binding!!.group.visibility = View.INVISIBLE
            binding!!.fail.visibility = View.VISIBLE
        } else {
            // The title fills snsName into the format string. Apple gets its own warning text.
            binding!!.title.text = String.format(getString(R.string.bind_cancel_confirm_format), snsName)
            if (sns == "apple") {
                binding!!.desc.text = getString(R.string.bind_cancel_hint_apple)
            } else {
                binding!!.desc.text = getString(R.string.bind_cancel_hint)
            }
            binding!!.group.visibility = View.VISIBLE
            binding!!.fail.visibility = View.INVISIBLE
        }
    }
}

// The dialog reads the views of its binding under these names.
private val BindConfirmDialogBinding.title get() = dialogBindTitle
private val BindConfirmDialogBinding.desc get() = dialogBindDesc
private val BindConfirmDialogBinding.group get() = dialogBindConfirmGroup
private val BindConfirmDialogBinding.fail get() = dialogBindFail
private val BindConfirmDialogBinding.cancel get() = dialogBindConfirmCancel
private val BindConfirmDialogBinding.confirm get() = dialogBindConfirm
