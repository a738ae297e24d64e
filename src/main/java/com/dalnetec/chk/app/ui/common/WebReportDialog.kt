/*
 * A dialog fragment where the user writes a problem report for a web page, can attach a
 * screenshot, and submits it through ReportViewModel. The page url and screenshot path come from
 * fragment arguments and default to empty. initView wires each control through Rx subscriptions
 * kept in disposables: a counter capped at 500 characters, the screenshot toggle, close, submit
 * and the result stream. The result stream shows the returned message and closes the dialog only
 * on success.
 */
package com.dalnetec.chk.app.ui.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.m_2
import com.dalnetec.chk.app.BaseBindingFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.ToastUtil
import app.binding.ReportErrorBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import resource.SuccessState

class WebReportDialog : BaseBindingFragment<ReportErrorBinding>() {

    private val webUrl: String by lazy {
        arguments?.getString("web_url") ?: ""
    }
    private val photoFilePath: String by lazy {
        arguments?.getString("photo_file") ?: ""
    }

    private val mViewModel: ReportViewModel by lazy {
        ViewModelProvider(this, BindEmailViewModelFactory(4)).get(
            ReportViewModel::class.java
        )
    }

    fun showWithManager(manager: FragmentManager) {
        // Shows the dialog with a null tag.
        super.show(manager, null)
    }

    companion object {
        fun showWithManager(dialog: WebReportDialog, manager: FragmentManager) = dialog.showWithManager(manager)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ReportErrorBinding {
        return ReportErrorBinding.bind(inflater.inflate(R.layout.report_error, parent, false))
    }

    override fun initView() {
        // 反馈输入框展示
        disposables.b(binding!!.errorInput.afterTextChangeEvents()
            .doOnNext {
                // For 12 characters the text is "12/500", and the span colours "12", the text
                // minus its last four characters. At 0 characters no colour is added.
                val length = it.editable?.length ?: 0
                val text = String.format("%s/500", length)
                val spannable = SpannableStringBuilder(text)
                if (length > 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                        0, 0 + text.length - "/500".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding!!.errorCountText.text = spannable
            }
            .filter {
                if ((it.editable?.length ?: 0) > 500) {
                    ToastUtil.show(requireContext(), getString(R.string.web_dialog_report_sum_input))
                }
                (it.editable?.length ?: 0) > 500
            }
            .doOnNext {
                // Everything from index 500 on is cut. That edit fires a new event at length 500,
                // which refreshes the counter to 500/500 and stops at the filter.
                it.editable?.delete(500, it.editable?.length ?: 0)
            }
            .subscribe())

        binding!!.webScreenshot.run {
            Glide.with(this).load(photoFilePath).run {
                // Skipping the memory cache makes the image load from the file path and not from
                // an earlier cached copy.
                skipMemoryCache(true).diskCacheStrategy(m_2.b).into(binding!!.webScreenshot)
            }
        }

        disposables.b(binding!!.webErrorCheckBox.clicks().subscribe {
            with(binding!!.webScreenshot) {
                // Clicks are emitted after the checkbox toggles, so isChecked is the new state
                // that shows or hides the preview.
                visibility = if (binding!!.webErrorCheckBox.isChecked) View.VISIBLE else View.GONE
            }
        })

        disposables.b(binding!!.reportClose.clicks().subscribe {
            dismiss()
        })

        disposables.b(binding!!.submitButton.clicks().subscribe {
            val msg = binding!!.errorInput.text.toString().trim()
            val isChecked = binding!!.webErrorCheckBox.isChecked
            // The screenshot is attached only when the box is checked and the path is not blank.
            // An empty message is still submitted.
            if (isChecked) {
                val file = if (photoFilePath.isNotBlank()) File(photoFilePath) else null
                mViewModel.reportChapterIssues(file, msg, webUrl)
            } else {
                mViewModel.reportChapterIssues(null, msg, webUrl)
            }
        })

        disposables.b(mViewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val status = it.status
                val bean = it.data
                ToastUtil.show(requireContext(), bean?.message)
                // A failed result keeps the dialog open after the toast, so the user can edit and
                // submit again.
                if (status == SuccessState) {
                    dismiss()
                }
            }
            .subscribe())
    }

    override fun onResume() {
        super.onResume()
        val dis = requireContext().resources.displayMetrics
        // This sets the dialog to 83% of the screen width, so a 1080 px screen gives 896 px. The
        // height wraps the content.
        dialog?.window?.setLayout((dis.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
