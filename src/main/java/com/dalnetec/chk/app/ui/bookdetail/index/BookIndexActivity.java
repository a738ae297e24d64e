/*
 * Chapter catalog screen for the book whose id comes from the "book_id" extra, with -1 when the
 * extra is absent. onCreate binds the download service and wires the sort, download and
 * swipe-refresh controls to BookIndexActionHandler variants. It then builds a
 * BookDetailIndexViewModel and starts its user, book and cached-chapter loads. Its book, fans,
 * catalog and reward subjects are observed on the main thread, each feeding a handler that updates
 * this activity. onResume reloads subscribed chapter ids. onDestroy clears both the view model's
 * and the activity's subscriptions and unbinds the service.
 */
package com.dalnetec.chk.app.ui.bookdetail.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.DensityUtils;

import com.android.billingclient.api.z_2;
import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.service.BookDownloadBinder;
import com.evbetor.app.service.BookDownloadService;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.BookDataRepository;
import com.elritix.data.UserDataRepository;

import repository.BookRepositoryHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.b_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.k_2;
import io.reactivex.internal.operators.observable.o0_2;

import java.util.ArrayList;

import kotlin.collections.EmptySet;

import mapping.ValueFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import model.BookItem;

import elritix.io.component.widget.IconTextView;

public class BookIndexActivity extends BaseActivity {
    public static final int REQUEST_NONE = 0;
    public CatalogAdapter adapter;
    public int bookId;
    public ListView indexList;
    public SwipeRefreshLayout swipeRefresh;
    public Toolbar toolbar;
    public IconTextView sortButton;
    public IconTextView downloadButton;
    public BookItem currentBook;
    /** Whether the catalog is shown last chapter first. */
    public boolean reversed = false;
    public BookDownloadBinder downloadBinder;
    public BookDetailIndexViewModel presenter;
    public boolean pending = false;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final z_2 serviceConnection = new z_2(this, 1);
    public final BookIndexHelper helper = new BookIndexHelper(this);

    /**
     * Dereferences downloadBinder, so it must only run once the binder is set. A book other than
     * the one the service is working on counts as state 4, so only the matching book can show as
     * downloading.
     */
    public static void updateDownloadButton(BookIndexActivity bookIndexActivity) {
        BookDownloadBinder bookDownloadBinder = bookIndexActivity.downloadBinder;
        // State 1 means this book is being downloaded by the service right now.
        if ((bookIndexActivity.bookId == bookDownloadBinder.service.currentBookId
                ? bookDownloadBinder.service.downloadState : 4) == 1) {
            bookIndexActivity.downloadButton.setEnabled(false);
            bookIndexActivity.downloadButton.setText(bookIndexActivity.getString(R.string.downloading));
        } else {
            bookIndexActivity.downloadButton.setEnabled(true);
            bookIndexActivity.downloadButton.setText(bookIndexActivity.getString(R.string.download));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_index);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.book_detail_refresh);
        this.indexList = (ListView) findViewById(R.id.book_index_list);
        this.sortButton = (IconTextView) findViewById(R.id.book_index_sort);
        this.downloadButton = (IconTextView) findViewById(R.id.book_index_download);
        // Bound here and unbound in onDestroy, so the binding lives exactly as long as this
        // activity.
        bindService(new Intent(this, (Class<?>) BookDownloadService.class), this.serviceConnection, 1);
        this.bookId = getIntent().getIntExtra("book_id", -1);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(getString(R.string.title_directory));
        // The screen starts in a loading state with the download button disabled; this method
        // itself never re-enables it.
        this.swipeRefresh.setRefreshing(true);
        this.downloadButton.setEnabled(false);
        // Sort clicks are observed on the main thread and passed to handler 0.
        this.disposables.add(new k_2(DensityUtils.clicks(this.sortButton).observeOn(AndroidSchedulers.mainThread()),
                new BookIndexActionHandler(this, 0), b_2.d, b_2.c).d());
        // Handler 2 is the login gate (a predicate), so the clicks are filtered by it, not mapped.
        this.disposables.add(new k_2(DensityUtils.clicks(this.downloadButton).observeOn(AndroidSchedulers.mainThread())
                .filter(new BookIndexActionHandler(this, 2)), new BookIndexActionHandler(this, 3), b_2.d, b_2.c).d());
        // Pull-to-refresh events go to handler 4.
        this.disposables.addAll(new Disposable[]{new k_2(com.facebook.appevents.cloudbridge.c_2.m(this.swipeRefresh),
                new BookIndexActionHandler(this, 4), b_2.d, b_2.c).d()});
        // The adapter starts with an empty list; catalog data is pushed into it later through the
        // observed subjects.
        this.adapter = new CatalogAdapter(this, new ArrayList());
        this.indexList.setAdapter(this.adapter);
        int i11 = this.bookId;
        UserDataRepository userDataRepository = StoreProvider.createRankingRepository();
        BookDataRepository bookDataRepository = StoreProvider.createWalletRepository();
        // The view model must exist before any of its streams or subjects are used below.
        BookDetailIndexViewModel bookDetailIndexViewModel = new BookDetailIndexViewModel(i11, bookDataRepository, userDataRepository);
        this.presenter = bookDetailIndexViewModel;
        // The user stream passes through two FunctionConsumer stages, codes 4 and 5, both handed
        // the view model's onUser callback.
        bookDetailIndexViewModel.addDisposable(new p_2(new p_2(bookDetailIndexViewModel.userRepository.rxUser(),
                new FunctionConsumer(4, bookDetailIndexViewModel.getOnUser()), b_2.d, b_2.c),
                new FunctionConsumer(5, bookDetailIndexViewModel.getOnUser()), b_2.d, b_2.c).f());
        BookDataRepository bookRepository = bookDetailIndexViewModel.bookRepository;
        int viewModelBookId = bookDetailIndexViewModel.bookId;
        // The book item is fetched once and its result delivered to the view model's onBook
        // callback.
        bookDetailIndexViewModel.addDisposable(new io.reactivex.internal.operators.single.d_2(
                BookRepositoryHelper.getBookItem(bookRepository, viewModelBookId),
                new FunctionConsumer(6, bookDetailIndexViewModel.getOnBook()), 1).f());
        // Cached chapter ids are fed to onCachedChapterIds as they arrive.
        p_2 cachedChapterIds = new p_2(bookRepository.getCachedChapterIds(viewModelBookId),
                new FunctionConsumer(0, bookDetailIndexViewModel.getOnCachedChapterIds()), b_2.d, b_2.c);
        EmptySet result = EmptySet.INSTANCE;
        b_2.b(result, "item is null");
        // The cached-id stream is wrapped with an empty set passed to ValueFunction before being
        // subscribed.
        bookDetailIndexViewModel.addDisposable(new k0_2(cachedChapterIds, new ValueFunction(result, 5), 0).f());
        // Book updates pass through handlers 5 and 6 in turn before reaching handler 7, whose
        // subscription is the one added to this activity's disposables.
        this.disposables.add(new k_2(new k_2(androidx.work.impl.e_2.i(this.presenter.bookSubject, this.presenter.bookSubject, "hide(...)")
                .b(AndroidSchedulers.mainThread()), new BookIndexActionHandler(this, 5), b_2.d, b_2.c),
                new BookIndexActionHandler(this, 6), b_2.d, b_2.c)
                .e(new BookIndexActionHandler(this, 7), b_2.e, b_2.d));
        // The fans, catalog and reward subjects are each observed on the main thread, feeding
        // handlers 8, 9 and 1 respectively.
        this.disposables.add(new k_2(androidx.work.impl.e_2.i(this.presenter.fansSubject, this.presenter.fansSubject, "hide(...)")
                .b(AndroidSchedulers.mainThread()), new BookIndexActionHandler(this, 8), b_2.d, b_2.c).d());
        this.disposables.add(new k_2(androidx.work.impl.e_2.i(this.presenter.catalogSubject, this.presenter.catalogSubject, "hide(...)")
                .b(AndroidSchedulers.mainThread()), new BookIndexActionHandler(this, 9), b_2.d, b_2.c).d());
        this.disposables.add(new k_2(androidx.work.impl.e_2.i(this.presenter.rewardSubject, this.presenter.rewardSubject, "hide(...)")
                .b(AndroidSchedulers.mainThread()), new BookIndexActionHandler(this, 1), b_2.d, b_2.c).d());
        // Taps on catalog rows are handled by CatalogItemClickListener.
        this.indexList.setOnItemClickListener(new CatalogItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the view model's own subscriptions, then this activity's, before releasing the
        // service binding.
        this.presenter.clear();
        this.disposables.clear();
        unbindService(this.serviceConnection);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home (up) item closes the screen, and the selection is then passed on and
        // tracked as in other screens.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        return onOptionsItemSelected;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped when no book id was supplied. Because this runs on every resume, subscribed
        // chapters are refreshed after returning from other screens.
        if (this.bookId != -1) {
            BookDetailIndexViewModel bookDetailIndexViewModel = this.presenter;
            bookDetailIndexViewModel.addDisposable(new io.reactivex.internal.operators.single.d_2(
                    bookDetailIndexViewModel.bookRepository.getSubscriptionChapterIds(bookDetailIndexViewModel.bookId),
                    new FunctionConsumer(3, bookDetailIndexViewModel.getOnSubscriptionIds()), 1).f());
        }
    }

}
