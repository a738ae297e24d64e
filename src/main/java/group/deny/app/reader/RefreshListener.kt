package group.deny.app.reader

import com.evbetor.app.injection.StoreProvider
import io.reactivex.CompletableOnSubscribe as RefreshCallback
import io.reactivex.CompletableEmitter

class RefreshListener(private val viewModel: ReaderViewModel) : RefreshCallback {
    override fun subscribe(emitter: CompletableEmitter) {
        // Syncs only this book, with an empty second array, and only when a user is signed in.
        if (StoreProvider.getUserId() > 0) {
            val disposable = viewModel.bookRepository.pushCloudShelf(intArrayOf(viewModel.bookId), IntArray(0)).subscribe()
            viewModel.addDisposable(disposable)
        }
    }
}
