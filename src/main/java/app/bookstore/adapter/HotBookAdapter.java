/*
 * Lays out hot books in a two-column vlayout grid where each book takes one span, showing cover,
 * name and numeric status. Binding follows the same path as BookGridAdapter: load the vertical
 * cover, build an ExposureEvent from id, position and rank, pass it to exposureListener if one is
 * set, then store it through addExposure. items starts null, so setItems has to run before the
 * list is measured or bound.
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

public final class HotBookAdapter extends BaseBookAdapter {
    /**
     * Replaced by setItems and read as a List of BookItem at each use.
     */
    public Object items;

    public HotBookAdapter() {
    }

    public final int getItemCount() {
        return ((List) this.items).size();
    }

    public final long getItemId(int i) {
        // The book id doubles as the item id, so duplicate ids in one list share an id.
        return ((BookItem) ((List) this.items).get(i)).id;
    }

    public final int getItemViewType(int i) {
        return 9;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookItemViewHolder bookItemViewHolder = (BookItemViewHolder) viewHolder;
        Context context = bookItemViewHolder.itemView.getContext();
        BookItem bookItem = (BookItem) ((List) this.items).get(i);
        Image image = bookItem.cover;
        // An absent cover yields an empty string, never null, for the load call.
        String vert = image == null ? "" : image.getVert();
        bookItemViewHolder.bookNameView.setText(bookItem.name);
        com.bumptech.glide.b_2.d(context).load(vert).apply(((f_2) e_2.h(R.drawable.place_holder_cover)).f(R.drawable.default_cover)).transition(ImageTransitions.defaultTransition()).into(bookItemViewHolder.coverView);
        // chk_store_item_book_hot must contain store_item_book_status, otherwise statusView is
        // null and this throws. The status is a number, shown as text (not read as a string id).
        bookItemViewHolder.statusView.setText(String.valueOf(bookItem.status));
        String str = this.sectionId;
        long j = bookItem.id;
        int rankStart = this.rankStart;
        // Example: rankStart 2 and rankBase 20 give position 3 a rank of 23; rankStart 0 gives it
        // rank 3.
        ExposureEvent m = new ExposureEvent(String.valueOf(j), i, rankStart == 0 ? i : this.rankBase + i, Integer.valueOf(rankStart), str, null, null, null);
        BookStoreItemListener bookStoreItemListener = this.exposureListener;
        // Without a listener the callbacks are skipped, but the event is still kept through
        // addExposure below.
        if (bookStoreItemListener != null) {
            bookStoreItemListener.onItemClick(bookItemViewHolder.coverView, m);
            this.exposureListener.onItemExposure(bookItemViewHolder.itemView, m);
        }
        addExposure(m);
    }

    public final LayoutHelper onCreateLayoutHelper() {
        // Two spans combined with UnitSpanSizeLookup, so each book fills exactly one column and
        // each row holds two books.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPaddingLeft(DensityUtils.dpToPx(12));
        gridLayoutHelper.setPaddingRight(DensityUtils.dpToPx(12));
        gridLayoutHelper.setHGap(DensityUtils.dpToPx(24));
        gridLayoutHelper.setSpanSizeLookup(new UnitSpanSizeLookup());
        gridLayoutHelper.setIgnoreExtra(true);
        // A lone last book stays one column wide instead of spanning both.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chk_store_item_book_hot, viewGroup, false);
        inflate.setClickable(true);
        return new BookItemViewHolder(inflate);
    }

    public final Object getItem(int i) {
        // Returns the BookItem at i; an index outside the list throws.
        return ((List) this.items).get(i);
    }

    public final void setItems(List list) {
        this.items = list;
        // Refreshes all rows, which rebinds visible cells and adds their exposures again.
        notifyDataSetChanged();
    }
}
