/*
 * Assigns WelfareDialog's cover, cast to AreaClickView, and its group view from the view inflated
 * in onCreateView. Only the root-view constructor exists.
 */
package com.evbetor.app.view;

import android.view.View;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.AreaClickView;

public class WelfareDialog_ViewBinding implements Unbinder {
    public WelfareDialog_ViewBinding(WelfareDialog welfareDialog, View view) {
        welfareDialog.mWelfareCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_welfare_cover, "field 'mWelfareCover'"), R.id.dialog_welfare_cover, "field 'mWelfareCover'", AreaClickView.class);
        welfareDialog.mWelfareGroup = ButterKnifeUtils.findRequiredView(view, R.id.dialog_welfare_group, "field 'mWelfareGroup'");
    }

    @Override
    public void unbind() {
    }
}
