package group.deny.app.reader

import io.reactivex.functions.Consumer

/**
 * Prints a failed library update of the reader; the reader itself is not told.
 */
class ReaderViewModelCallback(private val viewModel: ReaderViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
