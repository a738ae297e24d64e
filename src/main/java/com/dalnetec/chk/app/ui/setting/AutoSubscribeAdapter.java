/*
 * Binds BookItem rows to a name and an auto-subscribe switch. The switch is on unless the book's
 * id is in unsubscribedIds. That set must be assigned before any row binds, and the switch
 * listener writes toggles back into the same set.
 */
package com.dalnetec.chk.app.ui.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.chk.app.R;

import java.util.HashSet;
import java.util.List;

import model.BookItem;

public class AutoSubscribeAdapter extends BaseQuickAdapter {
    public HashSet unsubscribedIds;
    public SubscribeListConsumer listener;

    public AutoSubscribeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        BookItem book = (BookItem) item;

        // Detaching the old listener first keeps setChecked on a recycled row from firing the
        // listener of the book it showed before.
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, null);
        helper.setText(R.id.auto_subscribe_name, book.name)
                .setChecked(R.id.auto_subscribe_switch, !unsubscribedIds.contains(book.id));

        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, new AutoSubscribeSwitchListener(this, book));
    }

    @Override
    public final long getItemId(int position) {
        // The book id serves as the item id, so each row keeps its own id.
        return ((BookItem) mData.get(position)).id;
    }
}
