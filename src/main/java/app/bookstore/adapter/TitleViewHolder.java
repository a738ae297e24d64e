/*
 * Holds the title text, countdown timer and "more" link of a store title row, found once by id in
 * chk_store_item_title so TitleAdapter can switch between timer and link on each bind.
 */
package app.bookstore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.LimitChronometer;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned 0 in the static block below; TitleAdapter reads it while creating holders.
     */
    public static final int defaultIndex;
    public final TextView titleView;
    public final LimitChronometer timerView;
    public final AppCompatTextView moreView;

    static {
        defaultIndex = 0;
    }

    public TitleViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.store_item_title_name);
        this.timerView = view.findViewById(R.id.store_item_title_chronometer);
        this.moreView = view.findViewById(R.id.store_item_title_more);
    }
}
