/*
 * Fills a small grid with navigation entries, binding each entry's name and icon to a
 * NavigationItemViewHolder. NavigatorAdapter creates it, sets its items and notifies it. Taps are
 * resolved by NavigationClickListener, which reads the same list by position.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import com.dalnetec.chk.app.R;

import java.util.ArrayList;

import model.NavigationItem;

public final class NavigationAdapter extends d1_2 {
    /**
     * Has to be set before layout, since getItemCount reads its size directly.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NavigationItemViewHolder navigationItemViewHolder = (NavigationItemViewHolder) viewHolder;
        Context context = navigationItemViewHolder.itemView.getContext();
        NavigationItem navigationItem = (NavigationItem) this.items.get(i);
        navigationItemViewHolder.nameView.setText(navigationItem.name);
        // The icon is passed to load with no extra request options, unlike the book covers.
        com.bumptech.glide.b_2.d(context).load(navigationItem.icon).into(navigationItemViewHolder.iconView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chk_store_item_navigation, viewGroup, false);
        // No per-view listener is set; taps are resolved by the item-touch listener
        // NavigatorAdapter adds to the grid.
        inflate.setClickable(true);
        return new NavigationItemViewHolder(inflate);
    }
}
