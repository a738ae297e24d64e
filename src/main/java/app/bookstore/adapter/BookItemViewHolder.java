/*
 * Caches every text and image view a store book cell might contain, each looked up by id in
 * whichever layout was inflated. The one holder class serves the grid, streamer and hot cells. Ids
 * absent from a given layout leave the matching field null, and each adapter touches only the
 * views its own layout provides.
 */
package app.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

public final class BookItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView coverView;
    public final TextView bookNameView;
    public final TextView tagView;
    public final TextView statusView;
    public final TextView descView;
    public final TextView categoryView;

    public BookItemViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.store_item_title_name);
        this.coverView = view.findViewById(R.id.store_item_book_cover);
        this.bookNameView = view.findViewById(R.id.store_item_book_name);
        this.tagView = view.findViewById(R.id.store_item_book_tag);
        this.statusView = view.findViewById(R.id.store_item_book_status);
        this.descView = view.findViewById(R.id.store_item_book_desc);
        this.categoryView = view.findViewById(R.id.store_item_book_category);
    }
}
