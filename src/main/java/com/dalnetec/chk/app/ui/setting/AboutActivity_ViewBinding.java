/*
 * Wires the About screen's views onto an AboutActivity: the constructor looks up the toolbar,
 * version text and logo by id under a source view and stores them on the activity. It then
 * attaches click listeners to the service-terms and privacy-policy views, but only when the layout
 * contains them. The one-argument constructor uses the activity window's decor view as the source,
 * so it must run after the activity's content view is set.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set only when the matching id exists in the layout and otherwise stays null, as does
     * privacyPolicyView.
     */
    public View serviceTermsView;
    public View privacyPolicyView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.versionText = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.about_version, "field 'mVersion'"), R.id.about_version, "field 'mVersion'", TextView.class);
        target.logoView = ButterKnifeUtils.findRequiredView(source, R.id.about_logo, "field 'mLogo'");
        // Both click targets are optional in the layout
        View view = source.findViewById(R.id.about_service_terms);
        if (view != null) {
            this.serviceTermsView = view;
            view.setOnClickListener(new AboutServiceTermsClickListener(target));
        }
        view = source.findViewById(R.id.about_privacy_policy);
        if (view != null) {
            this.privacyPolicyView = view;
            view.setOnClickListener(new AboutPrivacyPolicyClickListener(target));
        }
    }

    @Override
    public void unbind() {
    }
}
