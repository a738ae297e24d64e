/*
 * Holds the icon and name views of one navigation cell, found once by id in
 * chk_store_item_navigation so NavigationAdapter can rebind them on scroll.
 */
package app.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

public final class NavigationItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;

    public NavigationItemViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.store_item_navigation_icon);
        this.nameView = view.findViewById(R.id.store_item_navigation_name);
    }
}
