package com.dalnetec.chk.app.ui.search;

import com.dalnetec.chk.app.ui.BaseViewModel;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

public final class SearchPresenter extends BaseViewModel {
    public SearchDataRepository searchRepository;
    public RecommendDataRepository dataRepository;
    /**
     * SearchResultConsumer feeds these subjects: results, history, book and loading state.
     */
    public io.reactivex.subjects.c_2 resultsSubject;
    public io.reactivex.subjects.c_2 historySubject;
    public io.reactivex.subjects.c_2 bookSubject;
    public io.reactivex.subjects.c_2 loadingSubject;
    public io.reactivex.disposables.a_2 disposables;
    public int pageState;

    public SearchPresenter ( int i ) {
        super(i);
    }
}
