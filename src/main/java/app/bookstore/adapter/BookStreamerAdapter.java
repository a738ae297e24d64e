/*
 * Shows a vertical list of streamer images in a vlayout linear section with equal side padding,
 * one image per row, taken from the list passed to the constructor. Binding only loads the entry's
 * imageUrl into the cover view; no text, exposure or listener is involved. setItems does nothing,
 * so the list changes only by assigning items directly and notifying the adapter.
 */
package app.bookstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.bumptech.glide.request.f_2;
import com.dalnetec.chk.app.R;

import java.util.List;

import androidx.work.impl.e_2;
import image.ImageTransitions;
import model.StreamerItem;
import util.DensityUtils;

public final class BookStreamerAdapter extends BaseBookAdapter {
    /**
     * Cast to a List of StreamerItem on each use; a null value fails as soon as getItemCount runs.
     */
    public Object items;

    public BookStreamerAdapter(Object items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 6;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookItemViewHolder bookItemViewHolder = (BookItemViewHolder) viewHolder;
        // Unlike the book adapters, both option calls here receive the same colour resource,
        // R.color.placeholder_color.
        com.bumptech.glide.b_2.d(bookItemViewHolder.itemView.getContext())
                .load(((StreamerItem) ((List) this.items).get(i)).imageUrl)
                .transition(ImageTransitions.defaultTransition())
                .apply(((f_2) e_2.h(R.color.placeholder_color)).f(R.color.placeholder_color))
                .into(bookItemViewHolder.coverView);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Left and right padding are both 15 passed through dpToPx; no gap between rows is set.
        int a2 = DensityUtils.dpToPx(15);
        MarginLayoutHelper marginLayoutHelper = linearLayoutHelper;
        marginLayoutHelper.setPaddingLeft(a2);
        marginLayoutHelper.setPaddingRight(DensityUtils.dpToPx(15));
        return linearLayoutHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chk_store_item_book_streamer, viewGroup, false);
        // Reuses BookItemViewHolder; bind writes only to coverView, so the streamer layout needs
        // the store_item_book_cover id.
        inflate.setClickable(true);
        return new BookItemViewHolder(inflate);
    }

    @Override
    public final void setItems(List list) {
    }

    @Override
    public final Object getItem(int i) {
        // Returns the raw list entry, a StreamerItem, typed as Object as the base class declares.
        return ((List) this.items).get(i);
    }
}
