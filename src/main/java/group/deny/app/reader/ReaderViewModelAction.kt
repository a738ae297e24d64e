package group.deny.app.reader

import io.reactivex.functions.Action

/**
 * Kind 0 adds the open book to the library.
 */
class ReaderViewModelAction(private val viewModel: ReaderViewModel, private val kind: Int) : Action {

    override fun run() {
        if (kind == 0) viewModel.bookRepository.addToLibrary(viewModel.bookId)
    }
}
