/*
 * Sets up the About screen. onCreate inflates the layout, installs the toolbar with an up button,
 * and shows a version label built from the installed package's versionName. It then attaches the
 * logo and the two policy links to AboutActivityAction instances, told apart by mode.
 * clickServiceTerms and clickProvacyPolicy call the same actions, modes 4 and 5, directly with a
 * view. Selecting the up item goes back before the base class and analytics see the item.
 */
package com.dalnetec.chk.app.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalnetec.chk.app.BaseActivity;
import com.dalnetec.chk.app.R;
import com.google.android.gms.measurement.internal.a0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.operators.observable.d0_2;
import io.reactivex.internal.operators.observable.h0_2;
import io.reactivex.internal.operators.observable.k_2;
import io.reactivex.internal.operators.observable.p_2;

import java.util.concurrent.TimeUnit;

import elritix.io.component.widget.IconTextView;

public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;

    public Toolbar toolbar;
    public TextView versionText;
    public View logoView;
    public IconTextView serviceTermsView;
    public IconTextView privacyPolicyView;

    public boolean initialized = false;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_act);
        toolbar = findViewById(R.id.toolbar);
        versionText = findViewById(R.id.about_version);
        logoView = findViewById(R.id.about_logo);
        serviceTermsView = findViewById(R.id.about_service_terms);
        privacyPolicyView = findViewById(R.id.about_privacy_policy);

        toolbar.setTitle(getString(R.string.about_setting));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StringBuilder version = new StringBuilder("Ver ");
        PackageManager manager = getPackageManager();
        String versionName;
        try {
            versionName = manager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup fails, versionName stays null and StringBuilder appends the text
            // "null". The label then reads "Ver null" followed by the build suffix.
            versionName = null;
        }

        // The build suffix is a fixed literal. For a versionName of 2.1 the label becomes "Ver
        // 2.1" followed directly by that suffix.
        version.append(versionName).append("-build(d4c53e10aa)");

        versionText.setText(version);

        // Logo clicks feed a chain of handlers, the last step within a 5 second window
        lf.n_2 logoClicks = a.b_2.d(logoView);
        // Action modes 0 to 3 are all bound to this activity and used by the logo chain in that
        // order. Mode 2 comes before the five-second stage and mode 3 after it.
        p_2 filteredClicks = new p_2(logoClicks, new AboutActivityAction(this, 0), 2);
        h0_2 mappedClicks = new h0_2(filteredClicks, new FacebookInitTask(0), new AboutActivityAction(this, 1));
        AboutActivityAction nextHandler = new AboutActivityAction(this, 2);
        io.reactivex.internal.functions.a_2 emptyConsumer = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 emptyAction = io.reactivex.internal.functions.b_2.c;
        d0_2 timedClicks = new k_2(mappedClicks, nextHandler, emptyConsumer, emptyAction).j(5L, TimeUnit.SECONDS);
        new k_2(timedClicks, new AboutActivityAction(this, 3), emptyConsumer, emptyAction).d();

        // The service-terms and privacy-policy views each get a single stage handled by action
        // modes 4 and 5. These are the same modes the two click methods below use.
        new k_2(a.b_2.d(serviceTermsView), new AboutActivityAction(this, 4), emptyConsumer, emptyAction).d();

        new k_2(a.b_2.d(privacyPolicyView), new AboutActivityAction(this, 5), emptyConsumer, emptyAction).d();
    }

    public final void clickServiceTerms(View view) {
        // Builds a new action for each call and runs it at once with the clicked view.
        new AboutActivityAction(this, 4).accept(view);
    }

    public final void clickProvacyPolicy(View view) {
        new AboutActivityAction(this, 5).accept(view);
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. After going back, the base
        // handler and analytics tracking still run.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        // The value returned comes from the base class, so tracking does not change whether the
        // item counts as handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }
}
