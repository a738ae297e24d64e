/*
 * Handles the hint fragment's buttons, chosen by kind. Clearing history runs on the io scheduler.
 * Showing other hot keywords re-emits a copy of what historySubject.l() returns. Any other kind
 * spins the next icon while recommended books are fetched, and their results are handled on the
 * main thread.
 */
package com.dalnetec.chk.app.ui.search

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** [kind] 0 clears the search history, 1 shows other hot keywords, 2 loads other recommended books. */
class SearchHintClickListener(private val fragment: SearchHintFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = fragment.viewModel
        when (kind) {
            // The subscription joins the view model's disposables, so clearing those cancels it; a
            // failure goes to PremiumCallbackHandler(4).
            0 -> presenter.disposables.add(
                Completable.fromAction(ClearSearchHistoryAction(presenter)).subscribeOn(Schedulers.io())
                    .subscribe({}, { PremiumCallbackHandler(4).accept(it) })
            )
            // The hot list is shown again, and its subscriber shuffles it.
            1 -> presenter.historySubject.l()?.let { presenter.historySubject.onNext(ArrayList(it)) }
            else -> {
                // Kind 2 and any other value take this branch.
                fragment.recommendNextIcon.startAnimation(
                    RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 600
                        // INFINITE repeats the 600 ms turn until the animation is cleared
                        // elsewhere.
                        repeatCount = Animation.INFINITE
                    }
                )
                // observeOn moves only the callbacks to the main thread, and no subscribeOn is set
                // here; SearchResultConsumer kinds 3 and 4 take the result and the error.
                presenter.disposables.add(
                    presenter.dataRepository.getRecommendWithCache(presenter.pageState).toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ SearchResultConsumer(presenter, 3).accept(it) }, { SearchResultConsumer(presenter, 4).accept(it) })
                )
            }
        }
    }
}
