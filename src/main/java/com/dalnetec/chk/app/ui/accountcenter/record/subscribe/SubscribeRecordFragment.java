/*
 * Shows a paged list of subscription records fed by RecordViewModel. onCreateView builds the view
 * model and requests the first page. onViewCreated wires the adapter, status view, touch listeners
 * and three subscriptions that feed SubscribeRecordCallback instances: action 1 appends records,
 * action 2 applies page state and action 3 toasts errors. onDestroyView disposes the subscriptions
 * and clears the view model. The public fields are shared with the callbacks, which read the
 * adapter, view model and status helper directly.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookstore.adapter.ItemClickListener;
import app.ui.status.StatusViewHelper;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.y_2;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SubscribeRecordFragment extends Fragment {
  /**
   * Used as the offset of the first request and also passed to ItemSpacingDecoration.
   */
  public final static int initialType = 0;
  /**
   * Holds the three stream subscriptions so that onDestroyView can end them with one call.
   */
  public final io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();
  public RecordViewModel viewModel;
  public RecyclerView recyclerView;
  public StatusViewHelper statusPresenter;
  public NewStatusLayout statusLayout;
  /**
   * Created in onViewCreated. SubscribeRecordCallback reads its size for the next offset and its
   * item count to choose between the empty or error view and keeping the list.
   */
  public LogAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    viewModel = new RecordViewModel(StoreProvider.createCoreRepository());
    // Offset 0 is requested here, before onViewCreated builds the adapter whose size sets the
    // offsets of later requests.
    viewModel.requestCostBook(initialType);
    View view = inflater.inflate(R.layout.payment_frag, container, false);
    recyclerView = view.findViewById(R.id.payment_list);
    statusLayout = view.findViewById(R.id.payment_status);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Subscriptions are disposed before the view model is cleared, so that no callback touches
    // views that are being torn down.
    disposables.e();
    viewModel.clear();
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ArrayList adapterData = new ArrayList<>();
    adapter = new LogAdapter(R.layout.item_subscribe_record, adapterData);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new ItemSpacingDecoration(initialType));
    recyclerView.setAdapter(adapter);
    // disableLoadMoreIfNotFullPage reads the bound RecyclerView, so binding has to come first.
    adapter.bindToRecyclerView(recyclerView);
    adapter.disableLoadMoreIfNotFullPage();
    // Load more is switched back on here; SubscribeRecordCallback turns it off once an EMPTY state
    // arrives while items are shown.
    adapter.setEnableLoadMore(true);
    StatusViewHelper presenter = new StatusViewHelper(statusLayout);
    presenter.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint));
    // Retry on the error view goes to ErrorRetryListener with action 1.
    presenter.showErrorWith(getString(R.string.state_error_hint), new ErrorRetryListener(this, 1));
    statusPresenter = presenter;

    recyclerView.addOnItemTouchListener(new ItemClickListener(this, 3));
    recyclerView.addOnItemTouchListener(new SubscribeChildClickListener(this, 0));
    // Action 0 makes the callback request the next page, using the adapter's current size as the
    // offset.
    adapter.setOnLoadMoreListener(new SubscribeRecordCallback(this, 0), recyclerView);

    // observe the view model's subjects on the main thread
    final io.reactivex.subjects.c_2 rewardSubject = viewModel.costBookSubject;
    final lf.n_2 rewardO = androidx.work.impl.e_2.i(rewardSubject, rewardSubject, "hide(...)").b(of.c_2.a());
    // Action 1 appends each emitted list to the adapter.
    final SubscribeRecordCallback rewardS = new SubscribeRecordCallback(this, 1);
    final io.reactivex.functions.Consumer<Throwable> rewardT = io.reactivex.internal.functions.b_2.e;
    final io.reactivex.internal.functions.a_2 rewardC = io.reactivex.internal.functions.b_2.d;
    final io.reactivex.disposables.b_2 rewardD = rewardO.e(rewardS, rewardT, rewardC);

    final io.reactivex.subjects.f_2 errorSubject = viewModel.errorSubject;
    final lf.n_2 errorO = androidx.work.impl.e_2.j(errorSubject, errorSubject, "hide(...)").b(of.c_2.a());
    // Action 3 shows each emitted error message as a toast.
    final SubscribeRecordCallback errorS = new SubscribeRecordCallback(this, 3);
    final io.reactivex.functions.Consumer<Throwable> errorT = io.reactivex.internal.functions.b_2.e;
    final io.reactivex.internal.functions.a_2 errorC = io.reactivex.internal.functions.b_2.d;
    final io.reactivex.disposables.b_2 errorD = errorO.e(errorS, errorT, errorC);

    final io.reactivex.subjects.c_2 pageSubject = viewModel.pageSubject;
    final lf.n_2 pageO = androidx.work.impl.e_2.i(pageSubject, pageSubject, "hide(...)").b(of.c_2.a());
    // Action 2 maps each page state onto the load-more footer and the status view.
    final SubscribeRecordCallback pageS = new SubscribeRecordCallback(this, 2);
    final io.reactivex.functions.Consumer<Throwable> pageT = io.reactivex.internal.functions.b_2.e;
    final io.reactivex.internal.functions.a_2 pageC = io.reactivex.internal.functions.b_2.d;
    final io.reactivex.disposables.b_2 pageD = pageO.e(pageS, pageT, pageC);

    disposables.b(rewardD);
    disposables.b(pageD);
    disposables.b(errorD);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  /**
   * The lifecycle overrides from here on only forward visibility, pause and resume events to the
   * analytics helper after calling the framework.
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  public void onPause() {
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
}
