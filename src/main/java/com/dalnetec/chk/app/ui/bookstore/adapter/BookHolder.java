/*
 * Holds the views of one book row in the store list: a cover image plus text views for group
 * title, name, tag, status, description and category, all filled in by ButterKnife.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BookHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.store_item_book_cover) ImageView cover;
  @BindView(R.id.store_item_title_name) TextView groupTitle;
  @BindView(R.id.store_item_book_name) TextView name;
  @BindView(R.id.store_item_book_tag) TextView tag;
  @BindView(R.id.store_item_book_status) TextView status;
  @BindView(R.id.store_item_book_desc) TextView desc;
  @BindView(R.id.store_item_book_category) TextView category;

  public BookHolder(View itemView) {
    super(itemView);
    // Runs right after super, so every bound field is set before any adapter reads the holder.
    ButterKnife.bind(this, itemView);
  }
}
