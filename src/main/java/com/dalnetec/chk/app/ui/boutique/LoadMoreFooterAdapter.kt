/*
 * Supplies the footer row under a BoutiqueFragment's list. Binding reads the fragment's
 * pendingRefresh flag: while it is set, the footer shows the loading hint and the progress bar;
 * otherwise it shows the completion text and hides the bar. The row changes only when it is
 * rebound, not at the moment the flag flips.
 */
package com.dalnetec.chk.app.ui.boutique

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalnetec.chk.app.R

import adapter.LayoutParamsAdapter
import adapter.SimpleViewHolder

class LoadMoreFooterAdapter(val fragment: BoutiqueFragment,
                            layoutParams: VirtualLayoutManager.LayoutParams?) : LayoutParamsAdapter() {

    init {
        this.layoutParams = layoutParams
    }

    /**
     * Inflates against the parent so the view gets its layout params, without attaching it, since
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleViewHolder(LayoutInflater
                .from(fragment.requireContext())
                .inflate(R.layout.chk_item_footer, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Each bound view gets its own copy of the stored params; when none are set, the inflated
        // params stay.
        layoutParams?.let {
            itemView.layoutParams = VirtualLayoutManager.LayoutParams(it)
        }
        val textView: TextView = itemView.findViewById(R.id.load_more_hint)
        val progressbar: ProgressBar = itemView.findViewById(R.id.load_more_progressbar)
        if (fragment.pendingRefresh) {
            textView.text = itemView.context.getText(R.string.load_more_hint)
            progressbar.visibility = View.VISIBLE
        } else {
            textView.text = itemView.context.getText(R.string.load_more_complete)
            progressbar.visibility = View.GONE
        }
    }
}
