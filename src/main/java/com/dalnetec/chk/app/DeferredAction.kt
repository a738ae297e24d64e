/*
 * A runnable action that does one piece of view-model work with an integer value. kind chooses
 * both the view-model type that owner is cast to and the call made. Kind 0 passes the value and
 * the current Unix time in seconds to the repository store. Kind 1 marks the value read in the
 * book repository. Every other kind loads the value through DetailViewModel.
 */
package com.dalnetec.chk.app

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.reader.endpage.EndPageViewModel
import com.google.android.gms.internal.appset.h
import com.evbetor.app.view.manager.DetailViewModel

/**
 * Action run on behalf of a view model with [value]; [kind] selects the view model and its work.
 */
class DeferredAction : qf.a_2 {
    val kind: Int
    val owner: BaseViewModel
    val value: Int

    constructor(baseViewModel: BaseViewModel, value: Int, kind: Int) {
        owner = baseViewModel
        this.value = value
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                val store = (owner as BaseFragmentViewModel).repository.store.second as h
                // Dividing milliseconds by 1000 gives whole seconds, so 5_999 ms becomes 5.
                store.y(value, (System.currentTimeMillis() / 1000).toInt())
            }
            1 -> (owner as EndPageViewModel).bookRepo.markRead(value)
            else -> (owner as DetailViewModel).repository.load(value)
        }
    }
}
