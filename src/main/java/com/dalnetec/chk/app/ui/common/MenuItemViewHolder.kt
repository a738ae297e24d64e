/*
 * Holds one menu row's icon and title views plus the Bundle last bound to it, and turns a tap on
 * the row into an Action for onClick by matching the bundle's "action" string against enum names.
 */
package com.dalnetec.chk.app.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R

class MenuItemViewHolder(itemview: View, private val onClick: (Action) -> Unit) :
    RecyclerView.ViewHolder(itemview) {
    val icon: ImageView = itemview.findViewById(R.id.icon)
    val title: TextView = itemview.findViewById(R.id.title)

    var data: Bundle? = null

    /** The click as the shared click dispatcher makes it: the bundle's action reaches onClick. */
    val clickListener: (Bundle) -> Unit = { bundle ->
        Action.values().firstOrNull { it != Action.REPORT && it.name == bundle.getString("action") }?.let(onClick)
    }

    /**
     * Only BACK, REFRESH and FORWARD are sent; REPORT, an unknown name, a missing key or a
     * still-null data bundle make the tap do nothing.
     */
    init {
        itemview.setOnClickListener {
            when (data?.getString("action")) {
                Action.BACK.name -> onClick(Action.BACK)
                Action.REFRESH.name -> onClick(Action.REFRESH)
                Action.FORWARD.name -> onClick(Action.FORWARD)
                else -> {
                }
            }
        }
    }
}
