/*
 * Shows a centered dialog warning about email binding. Cancel and confirm go through
 * `UserInfoClickListener` with types 0 and 1, which pass false or true to `callback` and dismiss.
 * `onStart` sets the window size.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnetec.chk.app.BaseBindingFragment
import com.dalnetec.chk.app.R
import app.binding.BindWarningDialogCompactBinding

class EmailBindWarningDialog : BaseBindingFragment<BindWarningDialogCompactBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BindWarningDialogCompactBinding {
        // Inflated with no parent, so no root layout params apply; the window size comes from
        // `onStart` instead.
        return BindWarningDialogCompactBinding.bind(
            inflater.inflate(
                R.layout.dialog_email_bind_warning,
                null,
                false
            )
        )
    }

    /**
     * Assign before the user taps; if null, the buttons only dismiss.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun initView() = with(binding!!) {
        dialogBindWaringCancel.setOnClickListener(UserInfoClickListener(this@EmailBindWarningDialog, 0))
        dialogBindWaringConfirm.setOnClickListener(UserInfoClickListener(this@EmailBindWarningDialog, 1))
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            //获取屏幕宽高
            val dm: DisplayMetrics = resources.displayMetrics
            // The width is 77% of the screen, truncated: 1080 px gives 831 px. The height wraps
            // the content.
            dialog.window?.setLayout((dm.widthPixels * 0.77f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }
}
