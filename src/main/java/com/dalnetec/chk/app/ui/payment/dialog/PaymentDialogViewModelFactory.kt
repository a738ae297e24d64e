/*
 * Creates PaymentDialogViewModel for a ViewModelProvider, passing all seven constructor values
 * through unchanged. A request for any class it cannot satisfy throws IllegalArgumentException.
 */
package com.dalnetec.chk.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PaymentHandler

class PaymentDialogViewModelFactory(
    private val paymentClients: Map<String, PaymentHandler>,
    private val orderSource: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val quantity: Int,
    private val price: String,
    private val currencyCode: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel itself receives
        // this view model.
        if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaymentDialogViewModel(
                paymentClients,
                orderSource,
                platforms,
                skuId,
                quantity,
                price,
                currencyCode
            ) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
