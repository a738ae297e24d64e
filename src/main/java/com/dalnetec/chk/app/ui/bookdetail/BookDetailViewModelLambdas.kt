/*
 * Holds the result and error handlers of BookDetailViewModel's requests. Each is a function object
 * that keeps the view model and pushes into one of its subjects: pageSubject, bookSubject,
 * errorSubject, extensionSubject, recommendSubject, rewardSubject or userSubject. Errors pass
 * through errorOf, which turns a throwable into a ResourceStatus.Error with the code and
 * description that ErrorResolver resolves.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.elritix.data.ChapterDetailTask
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.domain.model.Book
import com.elritix.domain.model.BookExtension
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.Recommend
import com.elritix.domain.model.RewardInfo
import credentials.ErrorResolver
import io.reactivex.Single
import model.BookItem
import oe.RewardTopThree
import resource.Resource
import resource.ResourceStatus

// The bodies of BookDetailViewModel's request callbacks: each feeds one of the view model's streams.

private fun errorOf(e: Throwable) = ErrorResolver.resolve(e).let { ResourceStatus.Error(it.code, it.desc) }

/** The catalog's first chapter is fetched in full for the preview. */
internal class BookDetailViewModelGetChapterDisposable1(private val vm: BookDetailViewModel) :
    (List<SimpleChapterModel>) -> Unit {
    /**
     * task.call() returns an untyped value, so it is cast to Single<ChapterDetail>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(chapters: List<SimpleChapterModel>) {
        val first = chapters.firstOrNull()
        // An empty catalog ends the preview at once with error code -1 and no data, and no chapter
        // request is made.
        if (first == null) {
            vm.pageSubject.onNext(Resource(ResourceStatus.Error(-1, ""), null))
            return
        }
        // The task asks for the catalog's first chapter of vm.bookId; the other arguments are
        // passed as they stand.
        val task = ChapterDetailTask(vm.bookRepo, vm.bookId, first.id, false, false, false, "", false)
        // defer runs task.call() only on subscription. addDisposable ties the request to the view
        // model's lifetime.
        vm.addDisposable(
            Single.defer { task.call() as Single<ChapterDetail> }
                .subscribe(
                    { vm.pageSubject.onNext(Resource.success(it)) },
                    { vm.pageSubject.onNext(Resource(errorOf(it), null)) },
                ),
        )
    }
}

/** A failed catalog request hides the preview. */
internal class BookDetailViewModelGetChapterDisposable2(private val vm: BookDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A catalog failure reaches the preview's stream, pageSubject, and not errorSubject.
        vm.pageSubject.onNext(Resource(errorOf(e), null))
    }
}

/** The loaded book is kept as a row item and shown as a detail book. */
internal class BookDetailViewModelObserverBookDisposable1(private val vm: BookDetailViewModel) : (BookItem) -> Unit {
    override fun invoke(item: BookItem) {
        // bookItem is stored before the emission, so subscribers of bookSubject that read
        // vm.bookItem already see the new item.
        vm.bookItem = item
        vm.bookSubject.onNext(
            Book(
                ageClass = item.targetAudience,
                category = item.category ?: item.className,
                chapterCount = item.chapterCount,
                cover = item.cover,
                intro = item.intro,
                lastChapterTitle = item.lastChapterTitle,
                name = item.name,
                status = item.status,
                tags = item.tags,
                wordCount = item.wordCount,
            ),
        )
    }
}

/**
 * A failed book load goes to errorSubject, the screen-wide error, unlike the chapter failures that
 * go to pageSubject.
 */
internal class BookDetailViewModelObserverBookDisposable2(private val vm: BookDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        vm.errorSubject.onNext(errorOf(e))
    }
}

internal class BookDetailViewModelObserverBookExtensionDisposable1(private val vm: BookDetailViewModel) :
    (BookExtension) -> Unit {
    override fun invoke(extension: BookExtension) {
        // The extension is passed on unchanged.
        vm.extensionSubject.onNext(extension)
    }
}

internal class BookDetailViewModelObserverRecommendDisposable1(private val vm: BookDetailViewModel) : (Recommend) -> Unit {
    override fun invoke(recommend: Recommend) {
        vm.recommendSubject.onNext(recommend)
    }
}

internal class BookDetailViewModelRequestRewardTopThreeObservable1(private val vm: BookDetailViewModel) :
    (RewardTopThree) -> Unit {
    override fun invoke(top: RewardTopThree) {
        // Only the top entries and the total of the ranking are kept.
        vm.rewardSubject.onNext(RewardInfo(top.item, top.total))
    }
}

internal class BookDetailViewModelRequestUserDisposable1(private val vm: BookDetailViewModel) : (Any) -> Unit {
    override fun invoke(user: Any) {
        // The user is passed on as it arrived, untyped.
        vm.userSubject.onNext(user)
    }
}

/** A changed user changes whose shelf rows apply, so the shelf state is read again. */
internal class BookDetailViewModelRequestUserDisposable2(private val vm: BookDetailViewModel) : (Any) -> Unit {
    override fun invoke(user: Any) {
        // The user value itself is ignored; only the extension request runs again.
        vm.observerBookExtension()
    }
}
