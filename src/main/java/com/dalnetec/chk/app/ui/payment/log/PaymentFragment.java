/*
 * Shows a paged list of payment records with loading, empty and error states. onCreate builds a
 * PaymentLogViewModel and requests the first page at offset 0. onCreateView builds the list once
 * and subscribes to the view model's list, state and event streams: list items go to a
 * PaymentObserver of type 0 that appends rows, and states go to one of type 1 that switches the
 * status view. Reaching the end of the list calls a PaymentObserver of type 2, which requests the
 * next page at the current row count. The kept view, its subscriptions and the view model are
 * released in onDestroy.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.y_2;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.SpaceItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.internal.operators.observable.k_2;
import io.reactivex.subjects.f_2;

import lf.n_2;

import app.ui.status.StatusViewHelper;

import util.DensityUtils;

public class PaymentFragment extends Fragment {
    public View rootView;
    public NewStatusLayout statusLayout;
    public RecyclerView recyclerView;
    public PaymentOrderAdapter adapter;
    public StatusViewHelper statusHelper;

    public PaymentLogViewModel viewModel;
    /** The view model that the retry click refreshes. */
    public PaymentLogViewModel eventViewModel;
    /**
     * Each subscription made in onCreateView is passed to this object's b method, and onDestroy
     * calls its e method.
     */
    public final io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new PaymentLogViewModel(StoreProvider.createCoreRepository());
        // Both fields refer to the same instance.
        eventViewModel = viewModel;
        // Offset 0 is the first page; later pages use the adapter's row count as the offset.
        viewModel.requestPaymentList(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives onDestroyView, so when the fragment comes back the same view, adapter
        // and subscriptions are reused rather than built and subscribed a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_frag, container, false);
            recyclerView = rootView.findViewById(R.id.payment_list);
            statusLayout = rootView.findViewById(R.id.payment_status);

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            // Fixed size lets RecyclerView skip a full relayout of itself each time a page of rows
            // is added.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            SpaceItemDecoration decoration = new SpaceItemDecoration();
            // Spacing is given in dp and turned into pixels: 8 dp between items and 16 dp at the
            // edges, so at density 2.0 that is 16 px and 32 px.
            decoration.spacing = (int) DensityUtils.dpToPx(8.0F);
            decoration.edgeSpacing = (int) DensityUtils.dpToPx(16.0F);
            recyclerView.addItemDecoration(decoration);

            adapter = new PaymentOrderAdapter();
            recyclerView.setAdapter(adapter);

            // Subjects are exposed read-only and observed on the main thread.
            io.reactivex.subjects.c_2 listSubject = viewModel.listSubject;
            io.reactivex.internal.operators.observable.e_2 listObservable =
                    androidx.work.impl.e_2.i(listSubject, listSubject, "hide(...)").b(of.c_2.a());
            io.reactivex.internal.functions.a_2 completeAction = io.reactivex.internal.functions.b_2.d;
            io.reactivex.internal.functions.a_2 defaultAction = io.reactivex.internal.functions.b_2.c;
            // Each emitted list is handed to the type 0 observer, which appends it to the adapter.
            disposables.b(new k_2(listObservable, new PaymentObserver(this, 0), completeAction, defaultAction).d());

            io.reactivex.subjects.c_2 stateSubject = viewModel.errorSubject;
            n_2 stateObservable = androidx.work.impl.e_2.i(stateSubject, stateSubject, "hide(...)").b(of.c_2.a());
            io.reactivex.functions.Consumer<Throwable> errorHandler = io.reactivex.internal.functions.b_2.e;
            // Each page state is handed to the type 1 observer, which ends load-more and switches
            // the status view.
            disposables.b(stateObservable.e(new PaymentObserver(this, 1), errorHandler, completeAction));

            f_2 eventSubject = viewModel.eventSubject;
            n_2 eventObservable = androidx.work.impl.e_2.j(eventSubject, eventSubject, "hide(...)").b(of.c_2.a());
            // Events are only printed to standard output.
            disposables.b(eventObservable.e(System.out::println, errorHandler, completeAction));

            adapter.bindToRecyclerView(recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEnableLoadMore(true);
            // The type 2 observer asks the view model for the page that starts at the current row
            // count.
            adapter.setOnLoadMoreListener(new PaymentObserver(this, 2), recyclerView);

            statusHelper = new StatusViewHelper(statusLayout);
            statusHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint));
            // Retry requests offset 0 again; it does not clear rows already in the adapter, but
            // the error screen appears only while the adapter is empty.
            statusHelper.showErrorWith(getString(R.string.state_error_hint), v -> viewModel.requestPaymentList(0));
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the kept view from its old parent lets the next onCreateView return it, since
        // a view that still has a parent cannot be added to another container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The lifecycle and visibility callbacks below run the superclass first and then report to
        // the analytics helper.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions end here rather than in onDestroyView because the view and adapter they
        // update are kept until the fragment itself is destroyed.
        disposables.e();
        viewModel.release();
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
