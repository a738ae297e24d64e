/*
 * Supplies the pages of a looping image banner from a list of ActOperationItem objects. The item
 * count is inflated so that scrolling can run far past the end of the list. Every adapter position
 * is folded back onto the list with a modulo, both for the stable id and for binding. Each page is
 * a rounded CardView holding one full-size ImageView that the holder keeps. Clicks go to a
 * CouponClickListener2 built with this adapter and the holder.
 */
package app.banner;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import util.DensityUtils;
import com.dalnetec.chk.app.ui.accountcenter.ActOperationItem;
import com.dalnetec.chk.app.ui.coupon.CouponClickListener2;

import java.util.ArrayList;

public final class BannerImageAdapter extends d1_2 {
    public ArrayList items;
    public banner.OnBannerItemClickListener host;

    @Override
    public int getItemCount() {
        ArrayList items = this.items;
        if (items.isEmpty()) {
            return 0;
        } else {
            // With two or more items the count is Integer.MAX_VALUE, so positions run past the
            // list end and wrap around. A single item gets a count of 1 and stays a single static
            // page.
            return items.size() == 1 ? 1 : Integer.MAX_VALUE;
        }
    }

    @Override
    public long getItemId(int position) {
        ArrayList items = this.items;
        // Requires a non-empty list, since the modulo divides by its size. Example: with 3 items,
        // position 7 maps to index 1. The id is the hash of that item's image value, so every
        // position showing the same item shares an id.
        int index = position % items.size();
        return ((ActOperationItem) items.get(index)).getImage().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ArrayList items = this.items;
        // The empty check keeps the modulo below from dividing by zero; with no items nothing is
        // bound. Positions map to items the same way as in getItemId.
        if (!items.isEmpty()) {
            int index = position % items.size();
            ActOperationItem item = (ActOperationItem) items.get(index);
            com.bumptech.glide.b_2.d(holder.itemView.getContext()).load(item.getImage()).into(holder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ImageViewHolder holder = new ImageViewHolder(new CardView(parent.getContext(), null));

        CardView card = (CardView) holder.itemView;
        card.setRadius(DensityUtils.dpToPx(5));
        card.setCardElevation(DensityUtils.dpToPx(0));
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        View itemView = holder.itemView;
        // -1 by -1 is MATCH_PARENT in both directions. The 14 dp side margins inset each page from
        // the banner edges.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.setMargins(
                DensityUtils.dpToPx(14),
                0,
                DensityUtils.dpToPx(14),
                0
        );
        itemView.setLayoutParams(params);


        ImageView iv = new ImageView(holder.itemView.getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Opaque light grey backdrop, visible wherever the cropped image has not been drawn, such
        // as before loading finishes.
        iv.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        iv.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        ((CardView) holder.itemView).addView(iv);
        // onBindViewHolder loads into this field, so it must be set before the holder is returned.
        holder.imageView = iv;

        // 点击监听
        holder.itemView.setOnClickListener(new CouponClickListener2(this, 8, holder));
        return holder;
    }

}
