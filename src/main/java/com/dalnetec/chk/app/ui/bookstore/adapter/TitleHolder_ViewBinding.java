/*
 * Binds the three views of a TitleHolder from its row view. Each goes through a required lookup
 * and then a cast to its declared type: TextView, LimitChronometer or AppCompatTextView.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.LimitChronometer;
import binding.ButterKnifeUtils;

public class TitleHolder_ViewBinding implements Unbinder {
  public TitleHolder_ViewBinding(TitleHolder target, View source) {
    target.name = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.store_item_title_name, "field 'name'"), R.id.store_item_title_name, "field 'name'", TextView.class);
    // The cast targets the app's own LimitChronometer class, so the view under this id is expected
    // to be that widget, not a plain chronometer.
    target.chronometer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.store_item_title_chronometer, "field 'chronometer'"), R.id.store_item_title_chronometer, "field 'chronometer'", LimitChronometer.class);
    target.more = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.store_item_title_more, "field 'more'"), R.id.store_item_title_more, "field 'more'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
