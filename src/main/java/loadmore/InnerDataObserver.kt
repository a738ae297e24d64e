/*
 * Relays each change callback from the inner adapter to the footer wrapper, keeping the same
 * positions and counts. Inserts, removals and range changes (with or without payload) map one to
 * one, while a full change or a move becomes a full refresh of the wrapper.
 */
package loadmore

import androidx.recyclerview.widget.RecyclerView

/** Passes the inner adapter's changes on to the footer wrapper, whose positions match. */
class InnerDataObserver(private val wrapper: FooterWrapperAdapter) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = wrapper.notifyDataSetChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
        wrapper.notifyItemRangeChanged(positionStart, itemCount)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
        wrapper.notifyItemRangeChanged(positionStart, itemCount, payload)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
        wrapper.notifyItemRangeInserted(positionStart, itemCount)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
        wrapper.notifyItemRangeRemoved(positionStart, itemCount)

    /**
     * A move is not passed on as a move: the whole wrapper is rebound instead, so moving 1 item
     * from 0 to 3 redraws every row.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        wrapper.notifyDataSetChanged()
}
