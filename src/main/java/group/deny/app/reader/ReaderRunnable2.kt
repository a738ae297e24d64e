/*
 * Runs one of two steps for the reader view model, chosen by action. Action 0 blocks until the
 * book extension fetch returns. Any other value finishes the model and pushes a Loading resource
 * to chapterErrorSubject.
 */
package group.deny.app.reader

import io.reactivex.functions.Action
import resource.EmptyState
import resource.Resource

class ReaderRunnable2(
    private val viewModel: ReaderViewModel,
    private val action: Int,
) : Action {
    override fun run() {
        when (action) {
            0 -> viewModel.bookRepository.getBookExtensionAsync(viewModel.bookId, true).blockingGet()
            else -> {
                viewModel.finish()

                viewModel.chapterErrorSubject.onNext(
                    Resource(EmptyState.Loading, null),
                )
            }
        }
    }
}
