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
import com.dalnetec.chk.app.ui.account.phone.OutputConsumer;
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.RetryListener;
import com.dalnetec.chk.app.ui.accountcenter.userinfo.UserInfoConsumer;
import com.dalnetec.chk.app.ui.dialog.PageStateConsumer;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.SpacingItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import ae.ObservableHelper;

import b5.StatusHelper;

import bj.DimenUtils;

import lf.SchedulerProvider;

import com.evbetor.app.injection.StoreProvider;

/**
 * Shows the list of payment orders. The view is built once and cached, so its subscriptions last
 * from the first onCreateView until onDestroy.
 */
public class PaymentLogFragment extends Fragment {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PaymentOrderAdapter adapter;
    public View rootView;
    @BindView(R.id.payment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.payment_status)
    NewStatusLayout mStatusLayout;
    public StatusHelper statusHelper;

    public PaymentLogViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PaymentLogViewModel(StoreProvider.provide());

        // The first page (0) is requested here, before onCreateView subscribes to the view model's
        // streams.
        viewModel.requestPaymentList(0);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused when the fragment is shown again
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_frag, container, false);
            // The ButterKnife binding must come first, because mRecyclerView and mStatusLayout are
            // used just below.
            ButterKnife.bind(this, rootView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            // Item spacing of 8dp and 16dp, converted to pixels and truncated to int.
            mRecyclerView.addItemDecoration(new SpacingItemDecoration((int) DimenUtils.dpToPx(8.0F), (int) DimenUtils.dpToPx(16.0F)));
            adapter = new PaymentOrderAdapter();
            mRecyclerView.setAdapter(adapter);

            // These subscriptions are made only when rootView is first built. This stops a reused
            // view from subscribing twice.
            disposables.add(
                    new io.reactivex.internal.operators.observable.d_2<>(
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.paymentOrders, viewModel.paymentOrders)
                                    .c(SchedulerProvider.mainThread()),
                            new UserInfoConsumer(this, 2), Functions.emptyConsumer(), Functions.EMPTY_ACTION).e()
            );
            disposables.add(
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.pageState, viewModel.pageState)
                            .c(SchedulerProvider.mainThread())
                            .f(new PageStateConsumer(this, 1))
            );
            disposables.add(
                    ObservableHelper.fromSubject(viewModel.messages, viewModel.messages)
                            .c(SchedulerProvider.mainThread())
                            .f(new OutputConsumer(
                                    System.out, 4
                            ))
            );

            // The adapter is bound to the list before load-more is configured on that same list.
            adapter.bindToRecyclerView(mRecyclerView);
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(new s0.LoadMoreListener(this, 3), mRecyclerView);

            // The empty state shows an image and a hint, and the error state offers a retry.
            StatusHelper statusHelper = new StatusHelper(mStatusLayout);
            statusHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint));
            statusHelper.setErrorState(getString(R.string.state_error_hint), new RetryListener(this, 3));
            this.statusHelper = statusHelper;
        }
        return rootView;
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
        // Subscriptions are released here rather than in onDestroyView, because the cached view
        // and its streams outlive each view teardown.
        disposables.clear();
        viewModel.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached rootView is detached from its old container so it can be returned again
        // later, since a view can have only one parent. This removes every child of that parent,
        // not just rootView.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }
}
