/*
 * Shows the header row of one recommendation block: its title plus either a countdown or a "more"
 * link. getItemCount is 0 when no block is set, so nothing is bound then. A positive elapseTime
 * shows the LimitChronometer and hides the link; otherwise the link shows when moreText is
 * non-empty and the timer is hidden. The link's tag is refreshed on each bind, while its click
 * listener is attached once at creation.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.LimitChronometer;

import model.RecommendBlock;

public final class TitleAdapter extends DelegateAdapter.Adapter {
    public RecommendBlock item;

    public TitleAdapter(RecommendBlock recommendBlock) {
        this.item = recommendBlock;
    }

    public final int getItemCount() {
        return this.item == null ? 0 : 1;
    }

    public final int getItemViewType(int i) {
        return 5;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // The tag is set before any branch, so it is updated even when the link ends up hidden.
        titleViewHolder.moreView.setTag(this.item.moreTag);
        RecommendBlock recommendBlock = this.item;
        titleViewHolder.titleView.setText(recommendBlock.title);
        long j = recommendBlock.elapseTime;
        AppCompatTextView appCompatTextView = titleViewHolder.moreView;
        LimitChronometer limitChronometer = titleViewHolder.timerView;
        // Example: elapseTime 0 takes the text path; any positive value takes the timer path.
        if (j > 0) {
            limitChronometer.setStyled(true);
            limitChronometer.setElapseTime(j);
            appCompatTextView.setVisibility(View.GONE);
            limitChronometer.setVisibility(View.VISIBLE);
            // Returning early means moreText is not read in the timer case.
            return;
        }
        String str = this.item.moreText;
        // moreText must be non-null here; an empty string hides the link.
        if (str.isEmpty()) {
            appCompatTextView.setVisibility(View.GONE);
        } else {
            appCompatTextView.setText(str);
            appCompatTextView.setVisibility(View.VISIBLE);
        }
        // Hidden on this path so a recycled holder that last showed a timer does not keep showing
        // it.
        limitChronometer.setVisibility(View.GONE);
    }

    public final LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        int defaultIndex = TitleViewHolder.defaultIndex;
        TitleViewHolder titleViewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.chk_store_item_title, viewGroup, false));
        titleViewHolder.moreView.setOnClickListener(new DispatchingClickListener(context, 0));
        return titleViewHolder;
    }
}
