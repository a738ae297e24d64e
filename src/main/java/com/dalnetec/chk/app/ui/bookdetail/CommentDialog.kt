/*
 * Shows a bottom-anchored comment editor for one book and sends the trimmed text to
 * CommentViewModel.submitComment. All click and text-change streams are wired once in
 * onViewCreated. The close icon dismisses, submit clicks must pass a blank-and-spam check before
 * posting, and edits update a character count and the submit button. Each outcome pushed into the
 * view model's subject re-enables submit, then clears the input and dismisses. bookId is read at
 * submit time, so it must be set first.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.Injection
import com.evbetor.app.util.ToastUtil as UiUtils
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.internal.operators.observable.o0_2
import io.reactivex.internal.operators.observable.p_2
import java.util.concurrent.TimeUnit

class CommentDialog(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    companion object {
        // Low-quality input: digits only, a token repeated four or more times,
        // a long run of digits or a long run of whitespace.
        @JvmField
        val SPAM_REGEX =
            "(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()
    }

    private val mViewModel by lazy {
        CommentViewModel(Injection.provideCommentRepository())
    }

    private val disposables = io.reactivex.disposables.a_2()

    val commentEditInput by lazy { findViewById<EditText>(R.id.comment_input) }
    val commentEditSubmit by lazy { findViewById<TextView>(R.id.comment_submit) }
    private val commentEditClose by lazy { findViewById<ImageView>(R.id.comment_close) }
    private val commentEditCount by lazy { findViewById<TextView>(R.id.comment_count) }

    /** The book the comment is about (set by the end page). */
    var bookId = 0
    /**
     * Goes up by one per posted comment, down by one per outcome from the view model, and back to
     * 0 when the close icon is tapped.
     */
    var pendingRequests = 0
    val maxLength = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_edit)

        onViewCreated()
    }

    private fun onViewCreated() {

        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Back presses and outside taps cannot close the dialog; it closes through the close icon
        // or once an outcome arrives.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val noOpConsumer = io.reactivex.internal.functions.b_2.d
        val noOpAction = io.reactivex.internal.functions.b_2.c

        k_2(a.b_2.d(commentEditClose), { _: Any ->
            pendingRequests = 0
            dismiss()
        }, noOpConsumer, noOpAction).d()

        val submitClicks = p_2(a.b_2.d(commentEditSubmit).i(400L, TimeUnit.MILLISECONDS), { _: Any ->
            val text = commentEditInput.text.trim().toString()
            // The text is trimmed before both checks, so whitespace-only input never reaches the
            // post.
            text.isNotEmpty() && !SPAM_REGEX.matches(text)
        }, 2)
        val submitTexts = o0_2(submitClicks, { _: Any ->
            commentEditInput.text.trim().toString()
        }, 1)
        k_2(submitTexts, { text: String ->
            pendingRequests++
            commentEditSubmit.isEnabled = false
            mViewModel.submitComment(bookId, text)
        }, noOpConsumer, noOpAction).d()

        // The count is the raw length, but submit is enabled only for non-blank text, so three
        // spaces show 3 and leave submit disabled.
        val textChanges = k_2(qb.c_2(commentEditInput, 0), { _: Any ->
            commentEditCount.text = commentEditInput.text.length.toString()
        }, noOpConsumer, noOpAction)
        k_2(o0_2(textChanges, { _: Any -> Unit }, 1), { _: Any ->
            commentEditSubmit.isEnabled = commentEditInput.text.isNotBlank()
        }, noOpConsumer, noOpAction).d()

        val result = k_2(mViewModel.subject.hide().observeOn(of.c_2.a()), { _: Any ->
            pendingRequests--
            commentEditSubmit.isEnabled = true
        }, noOpConsumer, noOpAction).e({ _: Any ->
            commentEditInput.setText("")
            dismiss()
        }, io.reactivex.internal.functions.b_2.e, noOpConsumer)
        // Disposed in onDetachedFromWindow, after the view model's clear().
        disposables.b(result)
    }

    /**
     * Releases the view model through clear() and then disposes the subscription on its subject.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewModel.clear()

        disposables.e()
    }

    /**
     * Runs each time the dialog is shown, so focus and the keyboard come back on every reopen.
     */
    override fun onStart() {
        super.onStart()
        commentEditInput.requestFocus()
        UiUtils.setKeyboardVisible(commentEditInput, true)
    }
}
