/*
 * Supplies one banner row to a vlayout DelegateAdapter. It is a single fixed-id item laid out by a
 * SingleLayoutHelper with bottom padding. On every bind, the holder's BannerView receives the
 * whole items list. The click listener is attached once, when the holder is created, so rebinding
 * only refreshes the data.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalnetec.chk.app.R;

import java.util.ArrayList;

import androidx.work.impl.p_2;
import util.DensityUtils;

public final class BannerHeaderAdapter extends DelegateAdapter.Adapter {
    /**
     * Filled by callers and bound to the banner as a whole rather than one entry per row, so its
     * size never changes getItemCount.
     */
    public final ArrayList items = new ArrayList();

    public final int getItemCount() {
        return 1;
    }

    public final long getItemId(int i) {
        // Fixed id for the single row; it differs from the id NavigatorAdapter returns for its own
        // row.
        return 1073741823;
    }

    public final int getItemViewType(int i) {
        // View type 7 is distinct from the other adapters here (grid 1, title 5, streamer 6,
        // navigator 8, hot 9), so their holders are not reused for the banner.
        return 7;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BannerViewHolder) viewHolder).bannerView.setData(this.items);
    }

    public final LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setPaddingBottom(DensityUtils.dpToPx(8));
        return singleLayoutHelper;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        BannerViewHolder bannerViewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.chk_book_store_header, viewGroup, false));
        // The listener is built from the parent's context and set once per holder, not on each
        // bind.
        bannerViewHolder.bannerView.setOnItemClickListener(new p_2(context));
        return bannerViewHolder;
    }
}
