/*
 * Supplies a single vlayout row that hosts a nested RecyclerView grid of navigation entries.
 * onCreateViewHolder builds the inner grid once, with four columns, a NavigationAdapter and a
 * NavigationClickListener. onBindViewHolder then hands the shared items list to that inner adapter
 * and resizes the grid so each entry gets its own column. The click listener calls checkSection
 * before navigating.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalnetec.chk.app.R;

import java.util.ArrayList;
import java.util.Objects;

import util.DensityUtils;

public final class NavigatorAdapter extends DelegateAdapter.Adapter {
    /**
     * Shared by reference with the inner NavigationAdapter on every bind, so later edits here show
     * up there after the next bind or notify.
     */
    public final ArrayList items = new ArrayList();

    // Matches the path against the known section keywords; the result is not used.
    public static void checkSection(String str) {
        if (!str.contains("genre")) {
            if (!(str.contains("ranking") || str.contains("done") || str.contains("free"))) {
                str.contains("new_book");
            }
        }
    }

    public final int getItemCount() {
        return 1;
    }

    public final long getItemId(int i) {
        // Fixed id for the single row, different from the one BannerHeaderAdapter returns.
        return 1073741824;
    }

    public final int getItemViewType(int i) {
        return 8;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NavigatorViewHolder navigatorViewHolder = (NavigatorViewHolder) viewHolder;
        d1_2 adapter = (d1_2) navigatorViewHolder.recyclerView.getAdapter();
        ArrayList arrayList = this.items;
        // With an empty list the column count is left as it is.
        if (arrayList.size() >= 1) {
            RecyclerView recyclerView = navigatorViewHolder.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            // The layout manager is replaced only when the column count differs: five entries on
            // the initial four-column grid produce a new five-column manager, while a matching
            // count keeps the current one.
            if (((GridLayoutManager) layoutManager).getSpanCount() != arrayList.size()) {
                navigatorViewHolder.itemView.getContext();
                int size = arrayList.size();
                recyclerView.setLayoutManager(new GridLayoutManager(navigatorViewHolder.itemView.getContext(), size));
            }
        }
        NavigationAdapter navigationAdapter = (NavigationAdapter) adapter;
        // The inner adapter receives this list itself, not a copy.
        navigationAdapter.items = arrayList;
        navigationAdapter.notifyDataSetChanged();
    }

    public final LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setPaddingBottom(DensityUtils.dpToPx(8));
        return singleLayoutHelper;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        NavigatorViewHolder navigatorViewHolder = new NavigatorViewHolder(LayoutInflater.from(context).inflate(R.layout.book_store_navigator, viewGroup, false));
        RecyclerView recyclerView = navigatorViewHolder.recyclerView;
        // Four columns until the first bind that has entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        NavigationAdapter navigationAdapter = new NavigationAdapter();
        // An empty starting list gives the inner adapter a size before the first bind.
        navigationAdapter.items = new ArrayList(6);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Set before setAdapter, since a RecyclerView adapter rejects this change once it has
        // observers.
        navigationAdapter.setHasStableIds(true);
        recyclerView.setAdapter(navigationAdapter);
        // One touch listener covers the whole inner grid and resolves taps by position through
        // navigationAdapter.
        recyclerView.addOnItemTouchListener(new NavigationClickListener(this, navigationAdapter, context));
        return navigatorViewHolder;
    }
}
