/*
 * Shows a paged list of payment orders in a RecyclerView, with a status layout for the loading,
 * empty and error states. onCreate builds the view model and requests the first page at offset 0.
 * onCreateView runs its setup once per fragment instance: it wires the list, subscribes on the
 * main thread to the view model's list, page-state and event streams, and requests further pages
 * from the load-more listener. Each incoming page is appended to the adapter, and each page state
 * drives the status helper. The subscriptions and the view model are released in onDestroy.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.evbetor.app.common.config.PageState;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.SpaceItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.ui.status.StatusViewHelper;

import util.DensityUtils;

import com.evbetor.app.injection.StoreProvider;

public class PaymentLogFragment extends Fragment {
    /**
     * Holds the three view-model subscriptions made in onCreateView. It is cleared in onDestroy
     * rather than onDestroyView because the cached view is reused while its subscriptions are
     * never made again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PaymentOrderAdapter adapter;
    /**
     * Cached inflated view. While it is non-null, onCreateView returns it unchanged, so binding,
     * adapter setup and subscriptions happen only once per fragment instance.
     */
    public View rootView;
    @BindView(R.id.payment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.payment_status)
    NewStatusLayout mStatusLayout;
    public StatusViewHelper statusHelper;

    public PaymentLogViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PaymentLogViewModel(StoreProvider.provide());

        // The first page, at offset 0, is requested before the view and its subscriptions exist.
        viewModel.requestPaymentList(0);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused when the fragment is shown again
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_frag, container, false);
            ButterKnife.bind(this, rootView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            SpaceItemDecoration decoration = new SpaceItemDecoration();
            // Sets 8 dp between rows and 16 dp at the list edges, converted to pixels and
            // truncated to int.
            decoration.spacing = (int) DensityUtils.dpToPx(8.0F);
            decoration.edgeSpacing = (int) DensityUtils.dpToPx(16.0F);
            mRecyclerView.addItemDecoration(decoration);
            adapter = new PaymentOrderAdapter();
            mRecyclerView.setAdapter(adapter);

            disposables.add(
                    viewModel.listSubject.hide().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> adapter.addData(list), error -> { })
            );
            disposables.add(
                    viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::showPageState)
            );
            disposables.add(
                    viewModel.eventSubject.hide().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(System.out::println)
            );

            adapter.bindToRecyclerView(mRecyclerView);
            // Load-more is switched off when the first page does not fill the list. This call
            // comes after bindToRecyclerView so that the adapter has the list to check against.
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEnableLoadMore(true);
            // The row count is the next page's offset.
            adapter.setOnLoadMoreListener(() -> viewModel.requestPaymentList(adapter.getData().size()), mRecyclerView);

            StatusViewHelper statusHelper = new StatusViewHelper(mStatusLayout);
            statusHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint));
            // Tapping the error view reloads from offset 0.
            statusHelper.showErrorWith(getString(R.string.state_error_hint), v -> viewModel.requestPaymentList(0));
            this.statusHelper = statusHelper;
        }
        return rootView;
    }

    /** The load-more footer is finished first; rows already shown stay on an error or an empty page. */
    private void showPageState(PageState state) {
        adapter.loadMoreComplete();
        switch (state) {
            case LOADING:
                statusHelper.showLoading();
                break;
            case COMPLETE:
                statusHelper.showContent();
                break;
            case EMPTY:
                // When the page comes back empty and no rows exist, the empty view is shown. When
                // rows already exist, the last page has been passed, so the footer switches to its
                // end state instead.
                if (adapter.getItemCount() == 0) {
                    statusHelper.showEmpty();
                } else {
                    adapter.loadMoreEnd();
                }
                break;
            case ERROR:
                // An error while rows are already shown leaves the list untouched. Only an empty
                // list switches to the error view.
                if (adapter.getItemCount() == 0) {
                    statusHelper.showError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each lifecycle override below calls the superclass first and then reports the event to the
     * Sensors Data fragment tracker.
     */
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
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The subscriptions and the view model live as long as the fragment, not its view, so they
        // are released here.
        disposables.clear();
        viewModel.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container so that onCreateView can return it again
        // and it can be added to a new parent. removeAllViews empties that whole parent, not only
        // rootView.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }
}
