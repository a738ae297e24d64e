// Stand-in for Alibaba vlayout's DelegateAdapter (not served): joins sub-adapters one after
// another and tells the VirtualLayoutManager each item's span from its block's LayoutHelper.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    /** View type n of the joined adapter is (mTypeAdapters[n], mTypeValues[n]). */
    private final List<Adapter> mTypeAdapters = new ArrayList<>();
    private final List<Integer> mTypeValues = new ArrayList<>();
    /**
     * Every sub-adapter change, even of one item, is passed on as a full data-set change, whereas
     * vlayout's DelegateAdapter passes on the changed range shifted to global positions.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, true);
    }

    /**
     * hasConsistItemType is ignored here: view types are always kept apart per sub-adapter, unlike
     * vlayout, where true lets sub-adapters share equal type values; spans go through
     * GridLayoutManager's lookup instead of vlayout's layout helpers.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        mAdapters.add(adapter);
        mHelpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(mObserver);
    }

    public void addAdapters(List<? extends Adapter> adapters) {
        for (Adapter adapter : adapters) {
            addAdapter(adapter);
        }
    }

    public void removeLastAdapter() {
        if (mAdapters.isEmpty()) {
            return;
        }
        int last = mAdapters.size() - 1;
        mAdapters.remove(last).unregisterAdapterDataObserver(mObserver);
        mHelpers.remove(last);
    }

    public void clear() {
        for (Adapter adapter : mAdapters) {
            adapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapters.clear();
        mHelpers.clear();
    }

    public int getAdaptersCount() {
        return mAdapters.size();
    }

    /** Index of the sub-adapter holding the global position, or -1. */
    private int blockOf(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        return -1;
    }

    private int startOf(int block) {
        int start = 0;
        for (int i = 0; i < block; i++) {
            start += mAdapters.get(i).getItemCount();
        }
        return start;
    }

    /** The (observer, sub-adapter) pair holding the global position, or null. */
    public android.util.Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        int block = blockOf(position);
        return block < 0 ? null : new android.util.Pair<>(mObserver, mAdapters.get(block));
    }

    /** The position inside the sub-adapter holding the global position, or -1. */
    public int findOffsetPosition(int absolutePosition) {
        int block = blockOf(absolutePosition);
        return block < 0 ? -1 : absolutePosition - startOf(block);
    }

    int spanSizeAt(int position) {
        int block = blockOf(position);
        if (block < 0 || mHelpers.get(block) == null) {
            return VirtualLayoutManager.SPANS;
        }
        return mHelpers.get(block).getSpanSize(position, startOf(block));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int block = blockOf(position);
        Adapter adapter = mAdapters.get(block);
        int type = adapter.getItemViewType(position - startOf(block));
        for (int i = 0; i < mTypeAdapters.size(); i++) {
            if (mTypeAdapters.get(i) == adapter && mTypeValues.get(i) == type) {
                return i;
            }
        }
        mTypeAdapters.add(adapter);
        mTypeValues.add(type);
        return mTypeAdapters.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        int block = blockOf(position);
        return mAdapters.get(block).getItemId(position - startOf(block));
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mTypeAdapters.get(viewType).onCreateViewHolder(parent, mTypeValues.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int block = blockOf(position);
        mAdapters.get(block).onBindViewHolder(holder, position - startOf(block));
    }

    /** A block of the joined list, laid out by the LayoutHelper it makes. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
