package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holder for one book row. BookHolder_ViewBinding fills the seven fields from ids in the item
 * layout.
 */
public class BookHolder extends RecyclerView.ViewHolder {

  @BindView ImageView cover;
  @BindView TextView groupTitle;
  @BindView TextView name;
  @BindView TextView tag;
  @BindView TextView status;
  @BindView TextView desc;
  @BindView TextView category;

  public BookHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
