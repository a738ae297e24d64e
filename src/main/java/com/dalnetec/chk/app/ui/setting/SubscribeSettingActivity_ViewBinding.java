/*
 * Gives a SubscribeSettingActivity its toolbar, list and status layout by looking up three ids
 * under a source view and casting them to Toolbar, RecyclerView and NewStatusLayout. The
 * one-argument constructor uses the activity window's decor view, so it must run after the content
 * view is set.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import binding.ButterKnifeUtils;

public class SubscribeSettingActivity_ViewBinding implements Unbinder {
    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target, View source) {
        target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The description strings name mRecyclerView and mStatusView, but the fields assigned are
        // recyclerView and statusLayout; the id and class passed in decide what is bound.
        target.recyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.auto_subscribe_list, "field 'mRecyclerView'"), R.id.auto_subscribe_list, "field 'mRecyclerView'", RecyclerView.class);
        target.statusLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.auto_subscribe_status, "field 'mStatusView'"), R.id.auto_subscribe_status, "field 'mStatusView'", NewStatusLayout.class);
    }

    @Override
    public void unbind() {
    }
}
