/*
 * A RecyclerView holder with a slot for its ImageView; BannerImageAdapter fills imageView with the
 * image inside the card it creates.
 */
package app.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until onCreateViewHolder assigns it; binding loads into it.
     */
    public ImageView imageView;


    public ImageViewHolder(View itemView) {
        super(itemView);
    }

}
