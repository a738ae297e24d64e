/*
 * Holds the BannerView, looked up once from the inflated header layout, so BannerHeaderAdapter can
 * feed it items on each bind without another lookup.
 */
package app.bookstore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.BannerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final BannerView bannerView;

    public BannerViewHolder(View view) {
        super(view);
        this.bannerView = view.findViewById(R.id.book_store_banner);
    }
}
