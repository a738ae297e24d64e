/*
 * Adapts a Kotlin lambda to RxJava's Function and Consumer, with the integer code deciding how the
 * lambda's result is treated. apply returns the lambda's result, cast to Resource for code 4 and
 * to CouponPopupInfo for codes other than 0, 1 and 4. accept calls the lambda for every code and
 * discards its result.
 */
package com.dalnetec.chk.app.ui.coupon

import model.CouponPopupInfo
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import resource.Resource

class FunctionAdapter(
    private val imageViewHolder: Int,
    private val couponViewModel: (Any?) -> Any?
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(throwable: Any): Any? {
        return when (imageViewHolder) {
            0 -> {
                couponViewModel(throwable)
            }
            1 -> {
                couponViewModel(throwable)
            }
            4 -> {
                couponViewModel(throwable) as Resource<*>
            }
            else -> {
                couponViewModel(throwable) as CouponPopupInfo
            }
        }
    }

    override fun accept(disposable: Any?) {
        when (imageViewHolder) {
            2 -> {
                couponViewModel(disposable)
            }
            3 -> {
                couponViewModel(disposable)
            }
            5 -> {
                couponViewModel(disposable)
            }
            else -> {
                couponViewModel(disposable)
            }
        }
    }
}
