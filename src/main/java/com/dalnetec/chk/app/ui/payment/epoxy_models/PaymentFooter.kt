/*
 * Footer view that shows the payment hint text and turns the end of the contact sentence into a
 * clickable span in the accent color. bindView rebuilds the span from the TextView's current text
 * each time it is called, then installs a touch listener on that TextView.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.PaymentHintBinding
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.EmailActionClickListener
import com.google.android.material.textfield.g
import widget.TextViewTouchHandler

class PaymentFooter(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        PaymentHintBinding.bind(view)
    }

    fun bindView() {
        // Looks the view up by id under the inflated root rather than through a binding property.
        // Reading binding here also triggers the first inflation.
        binding.root.findViewById<TextView>(R.id.payment_hint_contact).also { textView ->
            val spannable = SpannableString(textView.text)
            val clickSpan =
                EmailActionClickListener(this, ContextCompat.getColor(context, R.color.colorAccent))
            // The span starts five characters before the end and stops before the last character.
            // For a 20-character text it covers indices 15 to 18. The text must be at least five
            // characters long, or the start index is negative.
            spannable.setSpan(
                clickSpan,
                spannable.length - 5,
                spannable.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            TextViewTouchHandler(textView).also {
                textView.setOnTouchListener(
                    g(it, 1)
                )
            }
        }
    }
}
