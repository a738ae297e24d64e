/*
 * Binds four views of a BoutiqueFragment from its root view: the boutique RecyclerView, a
 * ScrollChildSwipeRefreshLayout, a NewStatusLayout and the Toolbar. Each is fetched by a required
 * lookup and cast to its field's type, with the same field description passed to both calls.
 */
package com.dalnetec.chk.app.ui.boutique;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import binding.ButterKnifeUtils;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  public BoutiqueFragment_ViewBinding(BoutiqueFragment target, View source) {
    target.mBoutiques = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.boutique_list_view, "field 'mBoutiques'"),
        R.id.boutique_list_view, "field 'mBoutiques'", RecyclerView.class);
    target.mRefreshLayout = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.boutique_list_refresh, "field 'mRefreshLayout'"),
        R.id.boutique_list_refresh, "field 'mRefreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.mViewStatus = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.boutique_list_status, "field 'mViewStatus'"),
        R.id.boutique_list_status, "field 'mViewStatus'", NewStatusLayout.class);
    // The toolbar is found by the generic toolbar id, not a boutique-specific one like the other
    // three views.
    target.mToolbar = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
        R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
