/*
 * Routes a received value to one of SearchPresenter's streams, chosen by mode. Mode 0 sends a list
 * to resultsSubject. Mode 1 and any unlisted mode send a list to historySubject. Mode 2 sends a
 * LotteryResult to bookSubject, and mode 3 does the same, then emits TRUE on loadingSubject. Mode
 * 4 treats the value as an error and emits only TRUE on loadingSubject.
 */
package com.dalnetec.chk.app.ui.search;

import java.util.List;

import entity.LotteryResult;
import io.reactivex.functions.Consumer;

public final class SearchResultConsumer implements Consumer
{
    public final int mode;
    public final SearchPresenter presenter;

    public SearchResultConsumer ( SearchPresenter searchPresenter, int i ) {
        mode = i;
        presenter = searchPresenter;
    }

    @Override
    public final void accept(final Object o) {
        switch (mode) {
            default:
                final List historyItems = (List) o;
                this.presenter.historySubject.onNext(historyItems);
                return;
            case 2:
                final LotteryResult lotteryResult = (LotteryResult) o;
                this.presenter.bookSubject.onNext(lotteryResult);
                return;
            case 1:
                final List history = (List) o;
                this.presenter.historySubject.onNext(history);
                return;
            case 0:
                final List results = (List) o;
                this.presenter.resultsSubject.onNext(results);
                return;
            case 3:
                final LotteryResult result = (LotteryResult) o;
                final SearchPresenter presenter = this.presenter;
                presenter.bookSubject.onNext(result);
                // The book is emitted before the loading signal, so listeners already have the
                // data when loading ends.
                presenter.loadingSubject.onNext(Boolean.TRUE);
                return;
            case 4:
                final Throwable error = (Throwable) o;
                // The error itself is not forwarded. Only the loading signal reaches the screen.
                this.presenter.loadingSubject.onNext(Boolean.TRUE);
        }
    }
}
