/*
 * Forwards each loaded TopicListItemBase state into the view model's resultSubject, which
 * TopicFragment observes.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

internal class TopicStateEmitter(private val viewModel: TopicViewModel) : (TopicListItemBase) -> Unit {

    override fun invoke(state: TopicListItemBase) {
        viewModel.resultSubject.onNext(state)
    }

}
