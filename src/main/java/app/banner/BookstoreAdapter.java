/*
 * Feeds a looping card carousel from a list of BookStoreHolder entries. Each entry is drawn as a
 * rounded, raised CardView filled by a cropped image. Positions run far beyond the list and are
 * reduced with a modulo to pick the entry, for both the stable id and the bound image. The holder
 * keeps the card, and binding finds the image as the card's first child, so creation and binding
 * depend on that layout.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import util.DensityUtils;
import com.dalnetec.chk.app.ui.bookstore.BookStoreHolder;
import com.dalnetec.chk.app.ui.coupon.CouponClickListener2;

import java.util.ArrayList;

public final class BookstoreAdapter extends d1_2 {
    public ArrayList items;
    public banner.OnBannerClickListener host;

    @Override
    public int getItemCount() {
        // Unlike BannerImageAdapter, a single entry also gets Integer.MAX_VALUE, so one image
        // still repeats page after page.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // Needs a non-empty list because the modulo divides by its size. Example: with 4 entries,
        // position 10 gives index 2, and the id is the hash of that entry's image.
        int index = position % items.size();
        return ((BookStoreHolder) items.get(index)).data.image.hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        if (!items.isEmpty()) {
            int index = position % items.size();
            BookStoreHolder item = (BookStoreHolder) items.get(index);
            // getChildAt(0) must be the ImageView added in onCreateViewHolder; adding another
            // child ahead of it would break this cast. The load applies the transition from
            // ImageTransitions.create().
            com.bumptech.glide.b_2.d(holder.itemView.getContext()).load(item.data.image).transition(image.ImageTransitions.create()).into((ImageView) holder.cardView.getChildAt(0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardView cardView = new CardView(context, null);
        CardViewHolder holder = new CardViewHolder(cardView);
        holder.cardView = cardView;
        holder.itemView.setOnClickListener(new CouponClickListener2(this, 9, holder));
        cardView.setRadius(DensityUtils.dpToPx(10));
        cardView.setCardElevation(DensityUtils.dpToPx(4));
        cardView.setUseCompatPadding(false);
        cardView.setPreventCornerOverlap(false);
        // Match-parent in both directions, inset 15 dp at the sides and 8 dp above and below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.setMargins(
                DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(8),
                DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(8)
        );
        cardView.setLayoutParams(params);


        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Light grey backdrop shown wherever the image has not drawn, for example while it loads.
        iv.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        iv.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));

        cardView.addView(iv);
        return holder;
    }
}
