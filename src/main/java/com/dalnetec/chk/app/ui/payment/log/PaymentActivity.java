/*
 * Hosts the purchase-log screen. onCreate inflates the layout, sets up a toolbar with a back arrow
 * and a menu whose clicks go to a DispatchingListener, and places one PaymentFragment in the
 * container. onOptionsItemSelected sends the home item back and reports every menu click to the
 * analytics helper.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.bind.DispatchingListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PaymentActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.purchase_log));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        toolbar.inflateMenu(R.menu.payment);
        toolbar.setOnMenuItemClickListener(new DispatchingListener(this, 5));

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier instance and adding again would stack a second
        // PaymentFragment over it.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Tagging with the class's simple name lets the fragment be looked up later by that
            // tag.
            transaction.add(R.id.container, new PaymentFragment(), PaymentFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back, but it still falls through to the superclass and the tracking
        // call below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // The result is taken before tracking, so the analytics call never changes what is
        // returned.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
