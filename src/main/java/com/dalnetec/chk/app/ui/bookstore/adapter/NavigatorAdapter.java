/*
 * Shows a grid of navigation entries, each an icon with a title. onCreateViewHolder inflates a
 * clickable item and wraps it in a NavigatorHolder, and onBindViewHolder fills that holder from
 * the entry at its position, loading the icon from the entry's URL.
 */
package com.dalnetec.chk.app.ui.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import image.ImageLoader;
import model.NavigatorItem;

import java.util.ArrayList;
import java.util.List;

public final class NavigatorAdapter extends RecyclerView.Adapter {

  /**
   * Public and reassignable because StoreNavigatorAdapter swaps in its own list before calling
   * notifyDataSetChanged. The 6 is only an initial capacity.
   */
  public List<NavigatorItem> items = new ArrayList<>(6);

  public static class NavigatorHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.store_item_navigation_icon) ImageView icon;
    @BindView(R.id.store_item_navigation_name) TextView name;

    public NavigatorHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override public final int getItemCount() {
    return items.size();
  }

  @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder only ever returns NavigatorHolder instances.
    NavigatorHolder navigatorHolder = (NavigatorHolder) holder;
    Context context = navigatorHolder.itemView.getContext();
    NavigatorItem item = items.get(position);
    navigatorHolder.name.setText(item.title);
    ImageLoader.with(context)
        .load(item.iconUrl)
        .into(navigatorHolder.icon);
  }

  @NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the view itself; the parent is still passed
    // so the layout params fit it.
    View view = inflater.inflate(R.layout.chk_store_item_navigation, parent, false);
    view.setClickable(true);
    return new NavigatorHolder(view);
  }
}
