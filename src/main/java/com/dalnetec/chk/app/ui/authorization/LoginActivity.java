/*
 * Login screen with an up-enabled toolbar. onCreate places a SocialSignInFragment in the
 * container. The activity closes itself through onBackPressed when the toolbar's home item is
 * chosen or when the expected sign-in result comes back with an OK result code.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LoginActivity extends BaseActivity {
    public static final int REQUEST_NONE = 0;

    /**
     * Launches this activity from any Context through a shared start helper.
     */
    public static void start(Context context) {
        androidx.work.impl.e_2.w(context, LoginActivity.class);
    }

    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        // Close the login screen once the started sign-in flow reports success.
        if (i10 == 74035 && i11 == -1) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must provide both the toolbar and the container ids used below.
        setContentView(R.layout.login_act);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // Null-checked because an action bar is only present once setSupportActionBar has set one.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = androidx.privacysandbox.ads.adservices.java.internal.a_2.d(
                supportFragmentManager, supportFragmentManager);
        // The fragment is tagged with its class name so it can be looked up later by that tag.
        transaction.d(new SocialSignInFragment(), R.id.container, 1, SocialSignInFragment.class.getName());
        transaction.h();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home (up) item closes the screen. The call still falls through to super,
        // and the tap is reported to the analytics tracker.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        return onOptionsItemSelected;
    }
}
