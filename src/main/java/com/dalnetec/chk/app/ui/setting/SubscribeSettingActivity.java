/*
 * Runs the auto-subscribe settings screen. onCreate builds the list, its adapter and the status
 * views, creates a UserSession over a wallet repository, and attaches to the session's
 * subscriptions field. onResume asks the session for the auto-subscribe list each time the screen
 * shows, and onPause calls release on the session. SubscribeListConsumer instances connect the
 * parts. Mode 0 is the adapter's toggle listener, and modes 1 and 2 are attached to the
 * subscriptions chain.
 */
package com.dalnetec.chk.app.ui.setting;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.widget.EmptyView;
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler;
import com.google.android.gms.measurement.internal.a0_2;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.i0;

import java.util.ArrayList;
import java.util.HashSet;

import app.ui.status.StatusViewHelper;

public class SubscribeSettingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public NewStatusLayout statusLayout;

    /**
     * The adapter's unsubscribedIds set is written by switch toggles and read on every bind.
     */
    public AutoSubscribeAdapter adapter;
    public UserSession viewModel;
    public final io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();
    public StatusViewHelper statusManager;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_setting_act);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.auto_subscribe_list);
        statusLayout = findViewById(R.id.auto_subscribe_status);

        // A new session with a new wallet repository is made for each activity instance. Switch
        // listeners later reach it through this field.
        viewModel = new UserSession(StoreProvider.createWalletRepository());

        toolbar.setTitle(R.string.auto_subscribe_setting);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new AutoSubscribeAdapter(R.layout.auto_subscribe_item, new ArrayList<>());
        // The set must exist before any row binds, because convert reads it for every item. It
        // starts empty, so every switch binds as on until ids are added.
        adapter.unsubscribedIds = new HashSet();

        statusManager = new StatusViewHelper(statusLayout);
        // The status layout gets its own empty image and text, plus an error state that uses
        // ErrorStateListener.
        statusManager.setEmptyState(R.drawable.img_order_empty, getString(R.string.empty_text_no_auto_subscribe));
        statusManager.showErrorWith(getString(R.string.state_error), new ErrorStateListener());

        // The adapter also has an EmptyView with a different image, which shows inside the list
        // while its data is empty.
        EmptyView emptyView = new EmptyView(this);
        emptyView.setStatus(EmptyView.Status.EMPTY, R.drawable.img_page_empty, getString(R.string.empty_text_no_auto_subscribe));
        adapter.setEmptyView(emptyView);

        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip some full layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Switch toggles reach this activity through AutoSubscribeSwitchListener, which reads
        // activity.adapter and activity.viewModel. Both must therefore be set before rows are
        // shown.
        adapter.listener = new SubscribeListConsumer(this, 0);

        io.reactivex.subjects.c_2 subscriptions = viewModel.subscriptions;
        io.reactivex.internal.operators.observable.e_2 subscriptionUpdates = androidx.work.impl.e_2.i(subscriptions, subscriptions, "hide(...)").b(AndroidSchedulers.mainThread());
        SubscribeListConsumer errorConsumer = new SubscribeListConsumer(this, 1);
        io.reactivex.internal.functions.a_2 emptyConsumer = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 emptyAction = io.reactivex.internal.functions.b_2.c;
        // The result of subscribing is added to this activity's disposables container. That is the
        // only handle kept on it.
        disposables.b(new io.reactivex.internal.operators.observable.k_2(subscriptionUpdates, emptyConsumer, errorConsumer, emptyAction)
                .e(new SubscribeListConsumer(this, 2), io.reactivex.internal.functions.b_2.e, emptyConsumer));
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the up arrow enabled in onCreate. The base handler and
            // analytics tracking still run after going back.
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override public final void onPause() {
        super.onPause();
        // The pending load ends on pause and the list is loaded again in onResume. The list is
        // therefore fetched anew each time the screen returns.
        viewModel.release();
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        disposables.e();
    }

    @Override public final void onResume() {
        super.onResume();
        UserSession settingViewModel = this.viewModel;
        io.reactivex.Flowable autoSubscribeSource = settingViewModel.repository.getAutoSubscribeList();
        // A new list is created on every resume and passed into the request chain with the
        // repository's Flowable.
        ArrayList arrayList = new ArrayList();
        // The chain combines the Flowable with the list and PremiumCallbackHandler mode 7. Its
        // result goes to an AutoSubscribeCallback over the session, wrapped in Function1Consumer
        // mode 10. The started chain is then handed to the session's track method.
        settingViewModel.track(new io.reactivex.internal.operators.single.d_2(new io.reactivex.internal.operators.single.h(new io.reactivex.internal.operators.completable.h(autoSubscribeSource, 1, arrayList), new PremiumCallbackHandler(7), null), new Function1Consumer(10, (kotlin.jvm.functions.Function1) new AutoSubscribeCallback(settingViewModel)), 1).f());
    }
}
