/*
 * A RecyclerView holder that also keeps its card; BookstoreAdapter sets cardView to the same
 * CardView it passes as itemView.
 */
package app.banner;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the adapter assigns it after construction.
     */
    public CardView cardView;


    public CardViewHolder(View itemView) {
        super(itemView);
    }

}
