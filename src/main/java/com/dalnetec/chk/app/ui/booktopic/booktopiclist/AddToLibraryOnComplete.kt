/*
 * Pushes the row position onto the view model's shelfSubject when adding to the library completes.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

internal class AddToLibraryOnComplete(private val viewModel: TopicViewModel, private val position: Int) : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        viewModel.shelfSubject.onNext(position)
    }

}
