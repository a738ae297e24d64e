/*
 * Converts page tokens into paged reading-log results. Each token from tokenSubject fetches one
 * page from the repository, and the outcome is published on resourceSubject as a success, empty or
 * error Resource. After each result, nextToken is refreshed so the next load-more knows what to
 * request.
 */
package com.dalnetec.chk.app.ui.user.readlog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.PublishSubject
import entity.HistoryPage
import credentials.ErrorResolver
import io.reactivex.Single
import model.ReadLogBookItem
import oe.ReadLogItem
import resource.EmptyState
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class BookHistoryViewModel(private val repo: BookDataRepository) : BaseViewModel() {
    val resourceSubject: PublishSubject<Resource<HistoryPage>> = PublishSubject.create()
    val tokenSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Starts empty, so a load-more before any page has loaded yields EmptyState.
     */
    var nextToken: String = ""

    init {
        // switchMapSingle drops an in-flight request when a new token arrives, so only the latest
        // load publishes; "0" and "1" both fetch page 1, and "3" fetches page 3.
        val disposable = tokenSubject
            .switchMapSingle {
                // The token is the page number ("0" is the first page); an empty token means no more pages.
                val pageNo = maxOf(it.toIntOrNull() ?: 0, 1)
                if (it.isEmpty()) Single.just(Resource<HistoryPage>(EmptyState, null)) else
                repo.getUserReadLog(pageNo, "", "")
                    .map { page ->
                        if (!page.list.isNullOrEmpty()) Resource<HistoryPage>(SuccessState, HistoryPage(page.list.map { item -> item.toBookItem() }, page.max, page.total, pageNo, page.pageSize)) else Resource<HistoryPage>(
                            EmptyState,
                            null
                        )
                    }
                    .onErrorReturn { toErrorState(it) }
            }.doOnNext {
                resourceSubject.onNext(it)
                // Empty and error results carry no data, so nextToken becomes "" and the next
                // load-more ends paging.
                nextToken = it.data?.nextToken.orEmpty()
            }.subscribe()
        addDisposable(disposable)
    }

    /**
     * Through onErrorReturn, failures become a Resource instead of ending the chain, so later
     * tokens still load.
     */
    private fun toErrorState(throwable: Throwable): Resource<HistoryPage> {
        val code = ErrorResolver.resolve(throwable).code
        val desc = ErrorResolver.resolve(throwable).desc
        return Resource(ErrorState(code, desc), null)
    }
}

/** The reading-log entry as the history list shows it: the book (its name is in balanceDesc) and the last chapter read. */
private fun ReadLogItem.toBookItem() =
    ReadLogBookItem(image?.url.orEmpty(), chapter.toString(), balanceDesc, bookId, chapterId, chapterId)
