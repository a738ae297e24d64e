/*
 * Holds the views of a section title row: a name, a LimitChronometer and a "more" text view, all
 * bound by ButterKnife in the constructor.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.LimitChronometer;

public class TitleHolder extends RecyclerView.ViewHolder {

  /**
   * Assigned 0 exactly once, in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @BindView(R.id.store_item_title_name) TextView name;
  @BindView(R.id.store_item_title_chronometer) LimitChronometer chronometer;
  @BindView(R.id.store_item_title_more) AppCompatTextView more;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
