package adapter

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/** A one-row vlayout block (a footer or spacer) whose row takes the given layout params. */
abstract class LayoutParamsAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    var layoutParams: VirtualLayoutManager.LayoutParams? = null

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun getItemCount(): Int = 1
}
