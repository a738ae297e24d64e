/*
 * Binds read log books to RecyclerView rows in one of two layouts, grid or list, held in viewType.
 * getDefItemViewType reports that one mode for every position, so onCreateDefViewHolder inflates
 * the matching layout and onBindViewHolder passes the plain types on to bindItem. Grid rows show
 * the name, checkbox, shadow, update badge, progress and cover. List rows add the last chapter,
 * last read chapter and status texts. Checkbox and shadow state come from the inherited
 * selectedIds and selectMode.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.request.f_2
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectAdapter
import image.ImageTransitions as CoverTransitions
import model.Book

/**
 * These values are both the display modes that setDisplayMode accepts and the item view types, so
 * all rows always share the current mode.
 */
private const val VIEW_TYPE_LIST = 1

private const val VIEW_TYPE_GRID = 2

open class ReadLogAdapter : AbsSelectAdapter() {
    /**
     * Starts in grid mode. Assigning it directly skips the redraw that setDisplayMode performs.
     */
    var viewType = VIEW_TYPE_GRID

    final override fun setDisplayMode(i: Int) {
        if (i == VIEW_TYPE_GRID || i == VIEW_TYPE_LIST) {
            viewType = i
            notifyDataSetChanged()
            return
        }
        // Any other value, 0 for example, is rejected and leaves viewType unchanged.
        throw IllegalArgumentException("类型不正确")
    }

    final override fun bindItem(baseViewHolder: BaseViewHolder, book: Book?) {
        if (book == null || baseViewHolder == null) {
            return
        }
        val bookItem = book.bookItem
        val image = bookItem.cover
        val cover = if (image == null) "" else image.vert
        val mode = viewType

        val chapter = book.chapter
        val selected = selectedIds
        val readProgress = chapter.readPosition
        val progressMax = bookItem.chapterCount
        val isUpdated = bookItem.hasUpdate
        val bookId = bookItem.id
        val bookName = bookItem.name

        // Grid rows return at the end of this block. List rows fall through to the extra text and
        // status fields.
        if (mode == VIEW_TYPE_GRID) {
            baseViewHolder.setText(R.id.item_read_log_name, bookName)
                .setChecked(R.id.item_read_log_checkbox, selected.contains(bookId))
                .setVisible(R.id.item_read_log_shadow, selectMode)
            baseViewHolder.setVisible(R.id.item_read_log_update, isUpdated)

            val progressBar = baseViewHolder.getView<ProgressBar>(R.id.item_read_progress)
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // For example, read position 12 of 40 chapters shows the bar 30% full.
            progressBar.max = progressMax
            progressBar.progress = readProgress

            val coverView = baseViewHolder.getView<ImageView>(R.id.item_read_log_cover)
            com.bumptech.glide.b_2.d(mContext)
                .load(cover)
                .apply((androidx.work.impl.e_2.h(R.drawable.place_holder_cover) as f_2).f(R.drawable.default_cover))
                .transition(CoverTransitions.create())
                .into(coverView)
            return
        }

        val lastChapter = bookItem.lastChapterTitle
        // An empty or null last chapter title blanks the text rather than formatting the resource
        // with nothing.
        val changeMsg = if (TextUtils.isEmpty(lastChapter)) "" else String.format(
            mContext.getString(R.string.read_update_progress),
            lastChapter
        )
        baseViewHolder.setText(R.id.item_read_log_name, bookName)
            .setText(R.id.item_read_log_last_chapter, changeMsg)

        val lastReadChapter = chapter.chapterTitle
        val readMsg = if (TextUtils.isEmpty(lastReadChapter)) "" else String.format(
            mContext.getString(R.string.read_latest_reading_progress),
            lastReadChapter
        )
        baseViewHolder.setText(R.id.item_read_log_last_read, readMsg)
            .setChecked(R.id.item_read_log_checkbox, selected.contains(bookId))
            .setVisible(R.id.item_read_log_shadow, selectMode)

        val progressBar = baseViewHolder.getView<ProgressBar>(R.id.item_read_progress)
        progressBar.max = progressMax
        progressBar.progress = readProgress

        val coverView = baseViewHolder.getView<ImageView>(R.id.item_read_log_cover)
        com.bumptech.glide.b_2.d(mContext)
            .load(cover)
            .apply((androidx.work.impl.e_2.h(R.drawable.place_holder_cover) as f_2).f(R.drawable.default_cover))
            .transition(CoverTransitions.create())
            .into(coverView)

        baseViewHolder.setVisible(R.id.item_read_log_update, isUpdated)

        // Status 2 shows the finished label. Status 1 and every other value show the publishing
        // label.
        when (bookItem.status) {
            1 -> baseViewHolder.setText(R.id.item_read_log_status, mContext.getString(R.string.book_publishing))
            2 -> baseViewHolder.setText(R.id.item_read_log_status, mContext.getString(R.string.book_finished))
            else -> baseViewHolder.setText(R.id.item_read_log_status, mContext.getString(R.string.book_publishing))
        }
    }

    /**
     * Every position returns the same type, so grid and list rows never mix. A mode change needs
     * the full notifyDataSetChanged to inflate the new layout.
     */
    final override fun getDefItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Each row id is its book id widened to Long. The position must be inside mData, or the lookup
     * throws.
     */
    final override fun getItemId(position: Int): Long {
        return mData[position].bookItem.id.toLong()
    }

    final override fun onCreateDefViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        val layoutId = if (viewType == VIEW_TYPE_GRID) {
            R.layout.chk_item_read_log_grid
        } else if (viewType == VIEW_TYPE_LIST) {
            R.layout.chk_item_read_log_list
        } else {
            R.layout.chk_item_read_log_grid
        }
        return createBaseViewHolder(viewGroup, layoutId)
    }

    final override fun setNewData(newData: MutableList<Book>?) {
        // Copies the incoming list, so later changes to the caller's list do not alter the rows.
        // Null gives an empty list.
        mData = if (newData == null) ArrayList() else ArrayList<Book>(newData)
        notifyDataSetChanged()
    }

    /**
     * Payloads are ignored, so every partial update redraws the whole row.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val type = getItemViewType(position)
        // Only the plain item view types are bound here
        if (type == 0 || type == 1 || type == 2) {
            val book = getItem(position)
            bindItem(holder, book)
        }
    }
}
