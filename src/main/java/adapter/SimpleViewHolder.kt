package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A view holder that only holds its view. */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
