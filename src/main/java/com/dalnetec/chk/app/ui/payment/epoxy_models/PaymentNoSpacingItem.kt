package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/** A pay-page row drawn edge to edge: the list's item decoration gives it no spacing. */
abstract class PaymentNoSpacingItem : EpoxyModel<View>()
