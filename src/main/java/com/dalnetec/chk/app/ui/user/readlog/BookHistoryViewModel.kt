package com.dalnetec.chk.app.ui.user.readlog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.PublishSubject
import entity.HistoryPage
import resource.EmptyState
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class BookHistoryViewModel(private val repo: BookDataRepository) : BaseViewModel() {
    val resourceSubject: PublishSubject<Resource<HistoryPage>> = PublishSubject.create()
    val tokenSubject: PublishSubject<String> = PublishSubject.create()
    var nextToken: String = ""

    init {
        val disposable = tokenSubject
            .switchMapSingle {
                // Pages hold 50 items.
                repo.getUserReadLog(50, it, null)
                    .map { page ->
                        if (!page.items.isNullOrEmpty()) Resource<HistoryPage>(SuccessState, page) else Resource<HistoryPage>(
                            EmptyState,
                            null
                        )
                    }
                    .onErrorReturn { toErrorState(it) }
            }.doOnNext {
                resourceSubject.onNext(it)
                // Empty and error results carry no data, which resets nextToken to "".
                nextToken = it.data?.nextToken.orEmpty()
            }.subscribe()
        addDisposable(disposable)
    }

    private fun toErrorState(throwable: Throwable): Resource<HistoryPage> {
        val code = throwable.errorCode()
        val desc = throwable.errorDesc()
        return Resource(ErrorState(code, desc), null)
    }
}
