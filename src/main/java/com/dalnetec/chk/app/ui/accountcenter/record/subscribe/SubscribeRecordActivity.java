/*
 * Hosts the subscription record screen. It sets up the toolbar with an up arrow and title, then
 * places SubscribeRecordFragment in the container the first time the screen is created.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SubscribeRecordActivity extends BaseActivity {

  public final static int DEFAULT_FLAG = 0;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_cost);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.subscribe_log);
    // The fragment is added only when there is no saved state, because after recreation the
    // fragment manager restores the earlier one and a second add would duplicate it; commitNow
    // runs the add at once.
    if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
      .add(R.id.container, new SubscribeRecordFragment(), "com.dalnetec.chk.app.ui.accountcenter.record.subscribe.p")
      .commitNowAllowingStateLoss();
  }

  /**
   * The home arrow acts as back, but the superclass is still called and its result returned, and
   * every tap is reported to analytics.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    boolean result = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return result;
  }
}
