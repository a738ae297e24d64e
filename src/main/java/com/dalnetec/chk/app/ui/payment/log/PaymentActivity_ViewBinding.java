/*
 * Binds the activity's toolbar field to the Toolbar found under R.id.toolbar in a root view. The
 * one-argument constructor uses the window's decor view as that root. unbind does nothing, so the
 * field stays set.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(PaymentActivity activity, View view) {
        activity.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
