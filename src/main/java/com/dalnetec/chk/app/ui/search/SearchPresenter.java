/*
 * Holds the search screen's two data repositories and the streams its views listen to: result
 * lists, history lists, a LotteryResult for the book slot, and a loading signal. Callbacks such as
 * SearchResultConsumer push values into these streams through onNext. ClearSearchHistoryAction
 * reaches the database through searchRepository. Disposables collected in the shared container
 * belong to this object.
 */
package com.dalnetec.chk.app.ui.search;

import com.dalnetec.chk.app.ui.BaseViewModel;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

public final class SearchPresenter extends BaseViewModel {
    public SearchDataRepository searchRepository;
    public RecommendDataRepository dataRepository;
    public io.reactivex.subjects.c_2<java.util.List<String>> resultsSubject = new io.reactivex.subjects.c_2<>();
    public io.reactivex.subjects.c_2<java.util.List<String>> historySubject = new io.reactivex.subjects.c_2<>();
    public io.reactivex.subjects.c_2<entity.LotteryResult> bookSubject = new io.reactivex.subjects.c_2<>();
    public io.reactivex.subjects.c_2<Object> loadingSubject = new io.reactivex.subjects.c_2<>();
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Section number from the three-argument constructor. The one-argument constructor leaves it
     * at 0 and both repositories null.
     */
    public int pageState;

    public SearchPresenter ( int i ) {
        super(i);
    }

    /** The hint screen's presenter for store section [pageState]. */
    public SearchPresenter ( int section, SearchDataRepository searchRepository, RecommendDataRepository dataRepository ) {
        super(0);
        this.pageState = section;
        this.searchRepository = searchRepository;
        this.dataRepository = dataRepository;
    }
}
