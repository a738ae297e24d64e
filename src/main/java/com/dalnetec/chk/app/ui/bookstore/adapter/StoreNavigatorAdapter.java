/*
 * Supplies one header block to a vlayout DelegateAdapter page, and that header hosts a nested
 * RecyclerView grid driven by a NavigatorAdapter. onCreateViewHolder sets up the grid with four
 * spans, the inner adapter and a NavigatorScrollListener. onBindViewHolder then hands the items
 * list to the inner adapter and resizes the grid so each entry gets one column.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalnetec.chk.app.R;
import util.DimensionUtils;
import listener.NavigatorScrollListener;

import java.util.ArrayList;

public final class StoreNavigatorAdapter extends DelegateAdapter.Adapter {

  /**
   * A raw list that onBindViewHolder passes by reference to the inner NavigatorAdapter, so both
   * adapters share one list.
   */
  public final ArrayList items = new ArrayList<>();

  public static class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.book_store_navigator) RecyclerView navigator;

    public HeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override public final int getItemViewType(int position) {
    // Every position gets the same constant type, since there is only ever one item.
    return 8;
  }

  @Override public final int getItemCount() {
    return 1;
  }

  @Override public final long getItemId(int position) {
    // The single item always reports the fixed id 1L << 30, which is 1073741824.
    return 1L << 30;
  }

  @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    HeaderHolder headerHolder = (HeaderHolder) holder;
    // Both casts below rely on onCreateViewHolder having installed a GridLayoutManager and a
    // NavigatorAdapter.
    RecyclerView.Adapter navigatorAdapter = headerHolder.navigator.getAdapter();
    // Rebuild the grid when the span count no longer matches the number of entries
    if (items.size() >= 1
        && ((GridLayoutManager) headerHolder.navigator.getLayoutManager()).getSpanCount() != items.size()) {
      // For example, five items against the initial four spans produce a new five-span manager,
      // giving one row of five. With no items the existing manager is kept.
      headerHolder.navigator.setLayoutManager(
          new GridLayoutManager(headerHolder.itemView.getContext(), items.size()));
    }
    ((NavigatorAdapter) navigatorAdapter).items = items;
    ((NavigatorAdapter) navigatorAdapter).notifyDataSetChanged();
  }

  @Override public final LayoutHelper onCreateLayoutHelper() {
    SingleLayoutHelper helper = new SingleLayoutHelper();
    helper.setPaddingBottom(DimensionUtils.dp(8));
    return helper;
  }

  @NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.book_store_navigator, parent, false);
    HeaderHolder holder = new HeaderHolder(view);
    RecyclerView navigator = holder.navigator;
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    NavigatorAdapter navigatorAdapter = new NavigatorAdapter();
    navigator.setLayoutManager(layoutManager);
    // This must come before setAdapter, because RecyclerView.Adapter refuses to change this
    // setting once observers are registered.
    navigatorAdapter.setHasStableIds(true);
    navigator.setAdapter(navigatorAdapter);
    navigator.addOnScrollListener(
        new NavigatorScrollListener(this, navigatorAdapter, context)
    );
    return holder;
  }

  public static void checkSectionName(String sectionName) {
    if (!sectionName.contains("genre") && !sectionName.contains("ranking")
        && !sectionName.contains("done") && !sectionName.contains("free")) {
      sectionName.contains("new_book");
    }
  }
}
