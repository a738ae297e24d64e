/*
 * Turns a trigger into one load of the view model's topic. A topic with no books maps to
 * TopicListItem.FIRST and any other result to TopicSuccessResult. Any error becomes
 * TopicErrorResult with ErrorResolver's code and description, so the Single never fails.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import io.reactivex.Single
import credentials.ErrorResolver

internal class TopicStateLoader(private val viewModel: TopicViewModel) : (Int) -> Single<TopicListItemBase> {

    companion object {

        private fun errorToState(it: Throwable): TopicErrorResult {
            return TopicErrorResult(
                ErrorResolver.resolve(it).code, ErrorResolver.resolve(it).desc
            )
        }

    }

    /**
     * The trigger value is not used; every call loads viewModel.topicId.
     */
    override fun invoke(trigger: Int): Single<TopicListItemBase> {
        return viewModel.repo.getBookTopicList(viewModel.topicId)
            .map<TopicListItemBase> { if (it.books.isEmpty()) TopicListItem.FIRST else TopicSuccessResult(it) }
            .onErrorReturn { errorToState(it) }
    }

}
