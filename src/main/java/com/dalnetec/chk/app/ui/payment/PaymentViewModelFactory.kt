/*
 * Builds PaymentViewModel for ViewModelProvider from the user id, platforms and payment clients
 * given to the factory; any other requested class throws IllegalArgumentException.
 */
package com.dalnetec.chk.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PaymentHandler

class PaymentViewModelFactory(
    val userId: String?,
    val platforms: List<Any>,
    val paymentClients: Map<String, PaymentHandler>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype of PaymentViewModel is also accepted, because isAssignableFrom checks the
        // classes in that direction.
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaymentViewModel(userId, platforms, paymentClients) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
