/*
 * Shows search results for a keyword passed in the fragment's arguments, backed by a
 * SearchViewModel built in onCreate. onViewCreated wires the status layout, the paged result list
 * and the back-to-top button, subscribes to the result, keyword and book-name streams, and then
 * starts the first search. search records the keyword in the view model and shows loading;
 * keywords that begin with "00" are throttled by counters kept on the application object. The
 * result subscription goes into the fragment's CompositeDisposable, and the keyword and paging
 * subscriptions go to the view model. onDestroyView clears both.
 */
package com.dalnetec.chk.app.ui.search;

import com.evbetor.app.util.ToastUtil;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.EvbetorApp;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.ranking.LambdaAdapter;
import com.dalnetec.chk.app.ui.bookdetail.index.SearchResultConsumer;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import com.evbetor.app.injection.StoreProvider;
import io.reactivex.schedulers.Schedulers;
import app.ui.status.StatusViewHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchResultFragment extends Fragment {

    /**
     * scrollPosition starts at this value and returns to it when the list is scrolled back to the
     * top.
     */
    public static final int DEFAULT_POSITION = 0;

    public StatusViewHelper statusHelper;
    public CompositeDisposable disposables;
    public SearchResultAdapter adapter;

    public int scrollPosition = DEFAULT_POSITION;
    /**
     * Holds the keyword from the most recent call to search, which the error state's retry reuses.
     */
    public String keyword;
    public SearchViewModel viewModel;

    @BindView(R.id.search_result_list)
    public RecyclerView mSearchList;

    @BindView(R.id.search_result_status)
    NewStatusLayout mStatusLayout;

    @BindView(R.id.to_top)
    public AppCompatImageView mToTopView;

    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        if (args != null) {
            // A missing args_keyword entry yields an empty string rather than null.
            keyword = args.getString("args_keyword", "");
        }
        disposables = new CompositeDisposable();
        // The view model lives as long as this fragment instance, not its view, so a recreated
        // view reuses the same one.
        viewModel = new SearchViewModel(StoreProvider.createSearchRepository(), 1);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a recreated view gets the same inflated layout and
        // ButterKnife binds only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.search_result_frag, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusViewHelper helper = new StatusViewHelper(mStatusLayout);
        helper.setEmptyState(R.drawable.img_search_empty, getString(R.string.state_search_empty_hint));
        // Retry reads the keyword field at click time, so it repeats whichever search ran last.
        helper.showErrorWith(getString(R.string.state_error_hint), v -> search(keyword));
        statusHelper = helper;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSearchList.setLayoutManager(manager);
        adapter = new SearchResultAdapter();
        mSearchList.setAdapter(adapter);
        adapter.bindToRecyclerView(mSearchList);
        adapter.setEnableLoadMore(true);
        mSearchList.addOnItemTouchListener(new app.bookstore.adapter.ItemClickListener(this, 17));
        // Reaching the end of the list asks for the next page through requestMoreResult.
        adapter.setOnLoadMoreListener(() -> requestMoreResult(this), mSearchList);
        mSearchList.addOnScrollListener(new app.listener.ScrollListener(this, 7));
        mToTopView.setOnClickListener(v -> scrollToTop(this, v));
        // hide() keeps the consumer from seeing the subject itself, and observeOn delivers results
        // on the main thread, where the consumer runs.
        Disposable searchResultDispose = new io.reactivex.internal.operators.observable.d_2<>(
                viewModel.searchResultSubject.hide()
                        .observeOn(AndroidSchedulers.mainThread()),
                new SearchResultConsumer(this, 1),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION
        ).subscribe();
        // Kept in the fragment's own set so that clear() in onDestroyView stops result delivery
        // when the view goes away.
        disposables.add(searchResultDispose);
        subscribeSearchKeyword(this);
        observeSearchBookName(viewModel);
        // Runs after the subscriptions above, so they are already listening when the first search
        // starts.
        search(keyword);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Subscriptions made through viewModel.addDisposable are not in disposables, so the view
        // model is cleared here alongside the fragment's own set.
        viewModel.onCleared();
        disposables.clear();
        // Detaching the cached rootView lets the next onCreateView give it to a new container.
        // removeAllViews empties the whole parent, not only this view.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * This method and the lifecycle methods below report the fragment's visibility changes to the
     * Sensors Data autotrack helper after the framework's own handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public final void search(String lastKeyWord) {
        keyword = lastKeyWord;
        if (lastKeyWord.startsWith("00")) {
            // The counters live on the application object, so the limit spans every SearchResultFragment
            // instance. For example, with a search at 0 s, another at 20 s is refused and one at
            // 31 s runs if searchCount is below 10.
            EvbetorApp app = (EvbetorApp) requireContext().getApplicationContext();
            // Keywords starting with "00" are only searched more than 30 seconds after the last one
            // and while fewer than 10 of them have been searched
            if (System.currentTimeMillis() - app.getLastSearchTime() > TimeUnit.SECONDS.toMillis(30L)
                    && app.getSearchCount() < 10) {
                // The counters change only when a search is accepted, so refused attempts neither
                // extend the 30-second wait nor count toward the 10.
                viewModel.recordSearch(lastKeyWord);
                statusHelper.showLoading();
                app.setSearchCount(app.getSearchCount() + 1);
                app.setLastSearchTime(System.currentTimeMillis());
            } else {
                // If nothing is shown yet, the refusal switches to the error state, whose retry
                // calls search again. If results are present, a toast appears and the results stay
                // visible.
                if (adapter.getData().isEmpty()) {
                    statusHelper.showError();
                } else {
                    ToastUtil.show(requireContext(), getResources().getString(R.string.error_search_out_limit));
                }
            }
        } else {
            // Other keywords have no limit and leave the application counters untouched.
            viewModel.recordSearch(lastKeyWord);
            statusHelper.showLoading();
        }
    }

    public static void scrollToTop(SearchResultFragment fragment, View v) {
        fragment.mSearchList.scrollToPosition(0);
        fragment.mToTopView.setVisibility(View.GONE);
        // Kept in step with the list, which now sits at position 0.
        fragment.scrollPosition = DEFAULT_POSITION;
        // Reports the click to analytics after the view has been updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each call asks for the next page of the current keyword once; its observer ends with that
     * page.
     */
    public static void requestMoreResult(SearchResultFragment fragment) {
        SearchViewModel viewModel = fragment.viewModel;
        fragment.adapter.getData().size();
        LambdaObserver observer = new LambdaObserver<>(
                new LambdaAdapter(16, (kotlin.jvm.functions.Function1) new RequestResultSearchResultConsumer(viewModel)),
                new LambdaAdapter(23, (kotlin.jvm.functions.Function1) new RequestResultErrorPrinter()),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        // debounce lets a value through only after 600 ms with no newer one, timed on the
        // computation scheduler, and take(1) stops after the first value that passes. A burst of
        // keyword changes therefore leads to a single request for the last keyword.
        new io.reactivex.internal.operators.observable.i_2<>(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.keywordSubject, viewModel.keywordSubject)
                        .debounce(600L, TimeUnit.MILLISECONDS, Schedulers.computation()).take(1),
                new LambdaAdapter(3, (kotlin.jvm.functions.Function1) new RequestResultNotEmptyKeyword()))
                .b(new RequestResultSearchRequest(viewModel))
                .subscribe(observer);
        // Handed to the view model rather than the fragment's set, so paging requests are tied to
        // the view model's lifetime.
        viewModel.addDisposable(observer);
    }

    private static void subscribeSearchKeyword(SearchResultFragment fragment) {
        SearchViewModel viewModel = fragment.viewModel;
        LambdaObserver observer = new LambdaObserver<>(
                new LambdaAdapter(18, (kotlin.jvm.functions.Function1) new AttachSearchResultConsumer(viewModel)),
                new LambdaAdapter(14, (kotlin.jvm.functions.Function1) new AttachErrorPrinter()),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        // Without take(1), this chain stays subscribed and handles every settled keyword. For
        // example, keywords at 0, 300 and 700 ms are each under 600 ms apart, so only the 700 ms
        // one passes through, at 1300 ms.
        new io.reactivex.internal.operators.observable.i_2<>(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.keywordSubject, viewModel.keywordSubject)
                        .debounce(600L, TimeUnit.MILLISECONDS, Schedulers.computation()),
                new LambdaAdapter(6, (kotlin.jvm.functions.Function1) new AttachNotEmptyKeyword()))
                .b(new AttachSearchRequest(viewModel))
                .subscribe(observer);
        viewModel.addDisposable(observer);
    }

    private static void observeSearchBookName(SearchViewModel viewModel) {
        io.reactivex.Observable searchBookName = viewModel.bookNameSubject;
        // sample passes on at most the latest book name from each 1000 ms window. Names at 100 ms
        // and 800 ms yield only the 800 ms one, at the 1000 ms tick.
        viewModel.addDisposable(new io.reactivex.internal.operators.observable.d_2<>(
                new io.reactivex.internal.operators.observable.i_2<>(searchBookName,
                        new LambdaAdapter(4, (kotlin.jvm.functions.Function1) new NotBlankKeyword()))
                        .sample(1000L, TimeUnit.MILLISECONDS),
                new LambdaAdapter(10, (kotlin.jvm.functions.Function1) new SearchBookNameConsumer(viewModel)),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION
        ).subscribe());
    }

}
