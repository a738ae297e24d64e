/*
 * Shows books as a three-column vlayout grid, each cell holding a cover and name from the list
 * given to setItems. Binding a cell loads its vertical cover, builds an ExposureEvent from the
 * book id, position and rank, hands it to exposureListener when one is set, and records it through
 * addExposure. items starts null and the count and id methods cast and read it directly, so
 * setItems has to run before the adapter is laid out.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.request.f_2;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.bookstore.BookStoreItemListener;
import com.sensor.app.analytics.ExposureEvent;
import com.elritix.domain.model.Image;

import java.util.List;

import androidx.work.impl.e_2;
import image.ImageTransitions;
import model.BookItem;
import util.DensityUtils;

public final class BookGridAdapter extends BaseBookAdapter {
    /**
     * Held as Object and cast to a List of BookItem at each use; setItems replaces it as a whole.
     */
    public Object items;

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final long getItemId(int i) {
        // The book id serves as the item id, so two books with the same id in one list share an
        // id.
        return ((BookItem) ((List) this.items).get(i)).id;
    }

    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookItemViewHolder bookItemViewHolder = (BookItemViewHolder) viewHolder;
        Context context = bookItemViewHolder.itemView.getContext();
        BookItem bookItem = (BookItem) ((List) this.items).get(i);
        Image image = bookItem.cover;
        // A missing cover gives an empty string instead of null, so load always receives a string.
        String vert = image == null ? "" : image.getVert();
        bookItemViewHolder.bookNameView.setText(bookItem.name);
        com.bumptech.glide.b_2.d(context).load(vert).apply(((f_2) e_2.h(R.drawable.place_holder_cover)).f(R.drawable.default_cover)).transition(ImageTransitions.defaultTransition()).into(bookItemViewHolder.coverView);
        String str = this.sectionId;
        long j = bookItem.id;
        int rankStart = this.rankStart;
        // Rank example: with rankStart 0, position 4 has rank 4; with rankStart 1 and rankBase 10,
        // position 4 has rank 14. rankStart itself is also passed to the event as an Integer.
        ExposureEvent m = new ExposureEvent(String.valueOf(j), i, rankStart == 0 ? i : this.rankBase + i, Integer.valueOf(rankStart), str, null, null, null);
        BookStoreItemListener bookStoreItemListener = this.exposureListener;
        // Both callbacks run on every bind, not only the first, so a cell scrolled back into view
        // is reported again.
        if (bookStoreItemListener != null) {
            bookStoreItemListener.onItemClick(bookItemViewHolder.coverView, m);
            this.exposureListener.onItemExposure(bookItemViewHolder.itemView, m);
        }
        addExposure(m);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        // Three spans per row; with autoExpand off, a last row holding fewer than three books
        // keeps single-width cells instead of stretching them.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPaddingLeft(DensityUtils.dpToPx(11));
        gridLayoutHelper.setPaddingRight(DensityUtils.dpToPx(11));
        gridLayoutHelper.setHGap(DensityUtils.dpToPx(24));
        gridLayoutHelper.setIgnoreExtra(true);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chk_store_item_book_1, viewGroup, false);
        // Only clickability is configured here; no click listener is set on the cell itself.
        inflate.setClickable(true);
        return new BookItemViewHolder(inflate);
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final void setItems(List list) {
        this.items = list;
        // Rebinds every visible cell, which also records and reports their exposures again.
        notifyDataSetChanged();
    }
}
