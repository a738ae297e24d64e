/*
 * Builds and sends one feedback post from the submit fragment's current state. It takes the
 * trimmed text, type and target id, and the OS release. It turns every FeedBackImageItem in the
 * adapter into JPEG bytes. The Rx chain it starts is added to the view model's disposables, and a
 * success pushes Unit into the view model's subject.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import io.reactivex.functions.Action
import java.io.ByteArrayOutputStream

class PostFeedAction(val fragment: SubmitFeedBackFragment) : Action {
    override fun run() {
        val viewModel = fragment.viewModel
        val content = fragment.binding!!.feedBackEditInput.text.toString().trim()
        // 0 is sent as the id when the fragment carries no target.
        val bookId = if (fragment.hasTargetId) fragment.targetId else 0
        val feedType = fragment.feedType
        val systemVersion = Build.VERSION.RELEASE
        val images = fragment.adapter.data.filterIsInstance<FeedBackImageItem>().map { item ->
            val bitmap = fragment.requireContext().contentResolver.openInputStream(item.imgUri)?.use {
                BitmapFactory.decodeStream(it)
            }
            var result = byteArrayOf()
            if (bitmap != null) {
                ByteArrayOutputStream().run {
                    // Quality starts at 90 and each pass tries 80, 70 down to 10, so at most nine
                    // encodes run. The quality-10 result is kept even if it is still over 50 KB.
                    // Integer division lets up to 52223 bytes count as 50 and pass.
                    var options = 90
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, this)
                    // Lower the JPEG quality in steps of 10 until the image fits in 50 KB, stopping at 10
                    while (this.toByteArray().size / 1024 > 50) {
                        reset()
                        options -= 10
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            options,
                            this
                        )
                        if (options <= 10) {
                            break
                        }
                    }
                    result = this.toByteArray()
                }
            }
            // An unreadable Uri or an undecodable image yields an empty array, which is still sent
            // in the list.
            result
        }
        val subscribe = viewModel.repository
            .postFeed(content, feedType, bookId, systemVersion, ArrayList(images))
            .map<Any> { it }
            .onErrorReturn(PremiumCallbackHandler(9))
            .doOnSuccess(SubmitFeedBackCallbacks({ _: Any? -> viewModel.subject.onNext(Unit) }, 5))
            .subscribe()
        viewModel.addDisposable(subscribe)
    }
}
