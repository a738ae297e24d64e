/*
 * Assigns AdCloseDialog's cancel, confirm and hint views by looking up their ids under a source
 * view. The one-argument constructor searches the dialog window's decor view, so the content view
 * must already be set, which happens in AdCloseDialog.onCreate.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class AdCloseDialog_ViewBinding implements Unbinder {

    public AdCloseDialog_ViewBinding(AdCloseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdCloseDialog_ViewBinding(AdCloseDialog target, View source) {
        target.mViewCancel = ButterKnifeUtils.findRequiredView(source, R.id.dialog_ad_close_cancel, "field 'mViewCancel'");
        target.mViewConfirm = ButterKnifeUtils.findRequiredView(source, R.id.dialog_ad_close_confirm, "field 'mViewConfirm'");
        // Only the hint is cast, to TextView; cancel and confirm are kept as plain views.
        target.mViewHint = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_ad_close_hint, "field 'mViewHint'"), R.id.dialog_ad_close_hint, "field 'mViewHint'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
