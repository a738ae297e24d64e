/*
 * Rx Action that changes library membership for the view model's book: kind 0 removes it, and any
 * other kind adds it.
 */
package com.dalnetec.chk.app.ui.bookdetail

import io.reactivex.functions.Action

class ViewModelAction(
    val viewModel: BookDetailViewModel,
    val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            0 -> viewModel.bookRepo.removeFromLibrary(viewModel.bookId)
            else -> viewModel.bookRepo.addToLibrary(viewModel.bookId)
        }
    }
}
