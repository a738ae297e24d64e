/*
 * Binds the inner RecyclerView of a StoreNavigatorAdapter.HeaderHolder from its header view,
 * through a required lookup and a cast to RecyclerView.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import binding.ButterKnifeUtils;

public class StoreNavigatorAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public StoreNavigatorAdapter$HeaderHolder_ViewBinding(StoreNavigatorAdapter.HeaderHolder target,
      View source) {
    // StoreNavigatorAdapter later gives this field its layout manager, adapter and scroll
    // listener.
    target.navigator = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.book_store_navigator, "field 'navigator'"), R.id.book_store_navigator, "field 'navigator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
