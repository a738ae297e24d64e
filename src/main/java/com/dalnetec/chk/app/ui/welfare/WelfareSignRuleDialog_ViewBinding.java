/*
 * Sets WelfareSignRuleDialog's close view from the dialog_rule_close id. It searches either a
 * given source view or, with the one-argument constructor, the dialog window's decor view.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class WelfareSignRuleDialog_ViewBinding implements Unbinder {

    public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target, View source) {
        target.mCloseView = ButterKnifeUtils.findRequiredView(source, R.id.dialog_rule_close, "field 'mCloseView'");
    }

    @Override
    public void unbind() {
    }
}
