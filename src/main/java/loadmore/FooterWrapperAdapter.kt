/*
 * Extends the inner adapter's list by at most one footer position, whose view is rebuilt on every
 * bind from showFailed, showNoMore and state. Positions, view types and ids below the inner count
 * pass straight through to innerAdapter. innerAdapter and state are lateinit and must be set
 * before the RecyclerView asks for counts. Binding the loading footer calls footerCallback, which
 * reaches loadMoreListener. A tap on the failed footer resets the flags so the next request can
 * run.
 */
package loadmore

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import io.reactivex.functions.Consumer

/**
 * Wraps a list adapter and adds one footer row after its items: "loading" while more can load,
 * "no more" at the end, and "failed" (tap to retry) after an error. Showing the loading footer
 * asks [loadMoreListener] for the next page. A footer layout of -1 means the built-in one.
 */
class FooterWrapperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 keeps the built-in view; any other value is inflated as a layout resource by inflateOr.
     */
    var loadingLayoutRes = -1
    var noMoreLayoutRes = -1
    var failedLayoutRes = -1
    var footerCallback: FooterCallback? = null
    var dataObserver: InnerDataObserver? = null
    lateinit var innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    lateinit var state: LoadMoreState
    var noMoreEnabled = false
    var loadMoreListener: Consumer<in LoadMoreState>? = null

    /**
     * Each set redraws the whole list through notifyFooterChanged, even when the value is
     * unchanged.
     */
    var showNoMore = false
        set(value) {
            field = value
            notifyFooterChanged(this)
        }

    var showFailed = false
        set(value) {
            field = value
            notifyFooterChanged(this)
        }

    /**
     * Example: with state.enabled false, showFailed false, showNoMore true and noMoreEnabled
     * false, there is no footer, so getItemCount equals the inner count.
     */
    private val footerShown: Boolean
        get() = state.enabled || showFailed || (showNoMore && noMoreEnabled)

    override fun getItemCount(): Int = innerAdapter.itemCount + if (footerShown) 1 else 0

    /**
     * A position at or past the inner count can only be the footer, because getItemCount adds at
     * most one.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < innerAdapter.itemCount) innerAdapter.getItemViewType(position) else FOOTER_TYPE

    override fun getItemId(position: Int): Long =
        if (position < innerAdapter.itemCount) innerAdapter.getItemId(position) else RecyclerView.NO_ID

    /**
     * Footer holders start as empty containers and onBindViewHolder fills them, so a recycled
     * footer never keeps an old state's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != FOOTER_TYPE) {
            return innerAdapter.onCreateViewHolder(parent, viewType)
        }
        val footer = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(footer) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < innerAdapter.itemCount) {
            innerAdapter.onBindViewHolder(holder, position)
            return
        }
        val footer = holder.itemView as LinearLayout
        // Clearing the children and the click listener first stops an earlier state's views or
        // retry action from surviving a rebind.
        footer.removeAllViews()
        footer.setOnClickListener(null)
        val context = footer.context
        // Failed takes precedence over no-more, and no-more (or disabled loading) takes precedence
        // over loading.
        when {
            showFailed -> {
                footer.addView(inflateOr(failedLayoutRes, footer) { text("Load failed, tap to retry", it) })
                // Retry clears both flags and re-enables loading, with each setter redrawing.
                // retry=true makes FooterCallback ask again even when the list length is
                // unchanged.
                footer.setOnClickListener {
                    showFailed = false
                    showNoMore = false
                    state.failed = false
                    state.enabled = true
                    footerCallback?.onFooterShown(retry = true)
                }
            }
            showNoMore || !state.enabled -> footer.addView(inflateOr(noMoreLayoutRes, footer) {
                text(context.getString(R.string.load_more_complete), it)
            })
            else -> {
                footer.addView(inflateOr(loadingLayoutRes, footer) { parent ->
                    LinearLayout(context).apply {
                        gravity = Gravity.CENTER
                        val size = (20 * resources.displayMetrics.density).toInt()
                        addView(ProgressBar(context), LinearLayout.LayoutParams(size, size))
                        addView(text(context.getString(R.string.load_more_hint), parent))
                    }
                })
                // Runs on every bind of the loading footer; FooterCallback skips a repeat request
                // for the same item count.
                footerCallback?.onFooterShown()
            }
        }
    }

    private fun inflateOr(layoutRes: Int, parent: ViewGroup, default: (ViewGroup) -> View): View =
        if (layoutRes != -1) LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) else default(parent)

    private fun text(value: String, parent: ViewGroup) = TextView(parent.context).apply {
        text = value
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    companion object {
        /**
         * An inner adapter must not use this view type, or its items would be given empty footer
         * holders.
         */
        private const val FOOTER_TYPE = Int.MIN_VALUE + 1

        /** Redraws the footer row of [adapter]. */
        @JvmStatic
        fun notifyFooterChanged(adapter: FooterWrapperAdapter) {
            adapter.notifyDataSetChanged()
        }
    }
}
