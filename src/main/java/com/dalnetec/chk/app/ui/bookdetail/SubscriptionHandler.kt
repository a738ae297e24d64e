package com.dalnetec.chk.app.ui.bookdetail

import com.evbetor.app.injection.StoreProvider
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe as RefreshCallback

class SubscriptionHandler(
    val viewModel: BookDetailViewModel,
    val kind: Int,
) : RefreshCallback {

    override fun subscribe(emitter: CompletableEmitter) {
        // Both branches sync only this book's shelf entry, and only while a user is signed in;
        // kind 0 passes the id in the second array, other kinds in the first.
        when (kind) {
            0 -> {
                if (StoreProvider.getUserId() > 0) {
                    // The emitter is never completed here; the sync runs as a separate disposable
                    // handed to the view model.
                    viewModel.addDisposable(
                        viewModel.bookRepo.pushCloudShelf(
                            IntArray(0),
                            intArrayOf(viewModel.bookId),
                        ).subscribe(),
                    )
                }
            }

            else -> {
                if (StoreProvider.getUserId() > 0) {
                    viewModel.addDisposable(
                        viewModel.bookRepo.pushCloudShelf(
                            intArrayOf(viewModel.bookId),
                            IntArray(0),
                        ).subscribe(),
                    )
                }
            }
        }
    }
}
