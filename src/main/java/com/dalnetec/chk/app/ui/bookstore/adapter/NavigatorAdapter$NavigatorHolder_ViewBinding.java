/*
 * Binds the icon and title views of a NavigatorHolder from its item view, each through a required
 * lookup followed by a cast to ImageView or TextView.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import binding.ButterKnifeUtils;

public class NavigatorAdapter$NavigatorHolder_ViewBinding implements Unbinder {
  public NavigatorAdapter$NavigatorHolder_ViewBinding(NavigatorAdapter.NavigatorHolder target,
      View source) {
    // The same field description is passed to both the lookup and the cast, so each call names the
    // field it serves.
    target.icon = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.store_item_navigation_icon, "field 'icon'"), R.id.store_item_navigation_icon, "field 'icon'", ImageView.class);
    target.name = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.store_item_navigation_name, "field 'name'"), R.id.store_item_navigation_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
