/*
 * Holds the nested RecyclerView from book_store_navigator, which NavigatorAdapter configures and
 * refills.
 */
package app.bookstore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

public final class NavigatorViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public NavigatorViewHolder(View view) {
        super(view);
        this.recyclerView = view.findViewById(R.id.book_store_navigator);
    }
}
