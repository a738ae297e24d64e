package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalnetec.chk.app.ui.bookshelf.readlog.ReadLogFragment
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.chk.app.ui.payment.PaymentFragment

/**
 * App logic that R8 merged under a Facebook name: the receivers that reload a screen on a local
 * broadcast. Kind 3: the read log after a sign-in; 4: the shelf after a sign-in; 5: the payment
 * lists after the web page asks for a refresh.
 */
class d_2(private val owner: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            3 -> (owner as ReadLogFragment).mViewModel.requestReadLogList()
            4 -> (owner as ShelfFragment).mViewModel.loadShelf()
            5 -> (owner as PaymentFragment).viewModel.refresh()
        }
    }
}
