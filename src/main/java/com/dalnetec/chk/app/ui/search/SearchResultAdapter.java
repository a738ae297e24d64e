/*
 * Binds BookSummary items to rows of the search result list. It loads the vertical cover image
 * through Glide with placeholder and error drawables, then sets the title, description, category
 * and a status label.
 */
package com.dalnetec.chk.app.ui.search;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.chk.app.R;
import com.elritix.domain.model.Image;

import java.util.ArrayList;

import se.BookSummary;

public class SearchResultAdapter extends BaseQuickAdapter {

  public SearchResultAdapter() {
    // Starts with an empty, mutable list, so rows can be added later through the base adapter.
    super(R.layout.item_search_result, new ArrayList<>());
  }

  @Override public final void convert(BaseViewHolder helper, Object item) {
    BookSummary book = (BookSummary) item;
    Context context = helper.itemView.getContext();
    ImageView imageView = helper.getView(R.id.item_search_result_cover);
    Image cover = book.cover;
    // A null cover passes an empty string to load instead of dereferencing null.
    com.bumptech.glide.b_2.d(context)
        .load(cover == null ? "" : cover.getVert())
        .placeholder(R.drawable.place_holder_cover)
        .error(R.drawable.default_cover)
        .transition(m3.c_2.c())
        .into(imageView);
    // A status of 2 shows the finished label. Every other value, including unknown ones, shows the
    // publishing label.
    helper.setText(R.id.item_search_result_title, book.title)
        .setText(R.id.item_search_result_desc, book.description)
        .setText(R.id.item_search_result_category, book.category)
        .setText(R.id.item_search_result_status,
            book.status == 2 ? context.getString(R.string.book_finished_briefness)
                : context.getString(R.string.book_publishing_briefness));
  }
}
