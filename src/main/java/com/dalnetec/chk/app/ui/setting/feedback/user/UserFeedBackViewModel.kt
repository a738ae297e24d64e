/*
 * Fetches one page of the user's feedback from the repository and publishes the outcome on
 * feedSubject, which keeps the latest value for later subscribers.
 */
package com.dalnetec.chk.app.ui.setting.feedback.user

import com.dalnetec.chk.app.ui.BaseViewModel
import resource.Resource as ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import com.elritix.data.UserDataRepository
import model.UserFeedBack as AppFeedBack
import io.reactivex.subjects.BehaviorSubject

class UserFeedBackViewModel(private val repository: UserDataRepository) : BaseViewModel() {

    val feedSubject: BehaviorSubject<ComponentResource<List<AppFeedBack>>> = BehaviorSubject.create()

    fun requestFeedListList(page: Int) {
        // Errors are turned into an ErrorState value, so feedSubject never gets onError, which
        // would end the stream for the fragment.
        addDisposable(repository.getUserFeedList(page)
                .map {
                    // An empty page becomes EmptyState with null data; otherwise the list is
                    // wrapped in SuccessState.
                    if (it.isEmpty()) ComponentResource<List<AppFeedBack>>(EmptyState, null)
                    else ComponentResource(SuccessState, it)
                }
                .onErrorReturn { ComponentResource(ErrorState(it), null) }
                .doOnSuccess { feedSubject.onNext(it) }
                .subscribe())
    }
}
