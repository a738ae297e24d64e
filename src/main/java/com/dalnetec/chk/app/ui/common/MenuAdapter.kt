/*
 * Shows menu entries, each a Bundle holding "icon" and "title" strings, in rows inflated from
 * external_web_menu_item. Every row holder shares the one onClick callback, which receives an
 * Action read from that row's bundle.
 */
package com.dalnetec.chk.app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R

class MenuAdapter(private val onClick: (Action) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Bundle>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MenuItemViewHolder
        items[position].also {
            // Storing the bundle on the holder lets its click handler read the "action" key at tap
            // time, so a recycled holder always acts on the entry it currently shows.
            holder.data = it
            Glide.with(holder.icon).load(it.getString("icon")).into(holder.icon)
            holder.title.text = it.getString("title")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.external_web_menu_item, parent, false)
        return MenuItemViewHolder(view, onClick)
    }
}
