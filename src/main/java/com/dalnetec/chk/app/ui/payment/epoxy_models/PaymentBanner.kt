/*
 * Shows one promotional banner image for an ActOperation and passes taps on it to a callback.
 * Callers set act and listener, then call bindView. The layout is inflated and attached the first
 * time binding is read, which happens inside bindView.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PaymentActBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.actcenter.BitmapEffectTransformation
import com.elritix.domain.model.ActOperation
import m3.c_2

class PaymentBanner(
    context: Context
) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflating with attachToRoot false and then calling addView attaches the layout once, because
     * the lazy block runs only on first access.
     */
    private val binding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentActBannerBinding.bind(view)
    }

    /**
     * Must be assigned before bindView, or reading act.image throws
     * UninitializedPropertyAccessException.
     */
    lateinit var act: ActOperation
    var listener: (() -> Unit)? = null
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    fun bindView() {
        // The same cover drawable is shown while loading and again if loading fails. The loaded
        // bitmap goes through BitmapEffectTransformation before display.
        Glide.with(binding.operationBanner)
            .load(act.image)
            .apply(
                RequestOptions()
                    .error(R.drawable.place_holder_cover_horizontal)
                    .placeholder(R.drawable.place_holder_cover_horizontal)
                    .transform(
                        BitmapEffectTransformation(6)
                    )
            )
            .transition(c_2.c())
            .into(binding.operationBanner)

        // listener is read at tap time, so replacing it after bindView still takes effect. A null
        // listener makes the tap do nothing.
        binding.operationBanner.setOnClickListener {
            listener?.invoke()
        }
    }
}
