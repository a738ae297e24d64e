/*
 * Binds shelf books into either grid or list rows for a selectable RecyclerView adapter.
 * layoutType is the single switch: it serves as the view type, picks the row layout when holders
 * are created and picks the bind path. That is why setDisplayMode follows a change with a full
 * refresh. Each bind fills the name, gift and update markers, the selection checkbox from
 * selectedIds, a read-progress bar, a recommendation label tinted from a color string, and a cover
 * loaded with placeholder and error images. List rows also get latest-chapter, last-read and
 * status text.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectAdapter

import model.Book

class ShelfAdapter : AbsSelectAdapter() {
    // 2 = grid layout, 1 = list layout
    var layoutType = 2

    /**
     * Only 1 (list) and 2 (grid) are accepted and any other value throws. The full data change
     * makes every row rebind, and because the view type changes, each row gets a holder with the
     * new layout.
     */
    override fun setDisplayMode(type: Int) {
        if (type == 2 || type == 1) {
            layoutType = type
            notifyDataSetChanged()
        } else {
            throw IllegalArgumentException("类型不正确")
        }
    }

    override fun bindItem(
        baseViewHolder: BaseViewHolder,
        book: Book?
    ) {
        // A null book binds nothing, so a recycled holder keeps the previous book's content.
        if (book != null) {
            val image = book.bookInfo.cover
            // A missing cover gives an empty string as the load model instead of null.
            val cover = if (image == null) "" else image.vert
            val n = layoutType
            val shelf = book.shelfInfo
            val chapters = book.bookInfo.chapterCount
            val ids = selectedIds
            val recentUrl = shelf.readProgress
            val recommendHot = shelf.recommendText
            val updated = shelf.hasGift
            val recommendTag = shelf.recommendColor
            val isShowHot = book.bookInfo.hasUpdate
            val bookId = book.bookInfo.id
            val lastReadChapterName = book.bookInfo.name
            if (n == 2) {
                // setGone shows a view when its flag is true and removes it otherwise, while
                // setVisible keeps the view's space when hidden. So the recommend label shows only
                // for recommended books, and the progress bar only for the others.
                baseViewHolder.setText(R.id.item_shelf_name, lastReadChapterName)
                    .setGone(R.id.book_item_gift, updated)
                    .setChecked(R.id.item_shelf_checkbox, ids.contains(bookId))
                    .setVisible(R.id.item_shelf_shadow, selectMode)
                    .setVisible(R.id.item_shelf_update, isShowHot)
                    .setText(R.id.item_shelf_recommend, recommendHot)
                    .setGone(R.id.item_shelf_recommend, shelf.isRecommend)
                    .setGone(R.id.item_read_progress, !shelf.isRecommend)
                val view2: ProgressBar = baseViewHolder.getView(R.id.item_read_progress)
                view2.max = chapters
                // Grid rows add one to the read progress, while list rows use it as is. With
                // readProgress 4 and 20 chapters, the grid shows 5 of 20 and the list shows 4 of
                // 20.
                view2.progress = recentUrl + 1

                val view1: AppCompatImageView = baseViewHolder.getView(R.id.item_shelf_cover)
                Glide.with(mContext)
                    .load(cover)
                    .apply(
                        RequestOptions().placeholder(
                            R.drawable.place_holder_cover
                        ).error(R.drawable.default_cover)
                    ).transition(DrawableTransitionOptions.withCrossFade())
                    .into(view1)

                val recommendLayout: View = baseViewHolder.getView(R.id.item_shelf_recommend)
                if (recommendTag.isNotEmpty()) {
                    // The label background must be a GradientDrawable, and the color string must
                    // be one Color.parseColor accepts, such as #RRGGBB, or it throws
                    // IllegalArgumentException; an empty string skips tinting.
                    val backgroundResource = recommendLayout.background as GradientDrawable
                    backgroundResource.setColor(Color.parseColor(recommendTag))
                }

            } else {
                baseViewHolder.setText(R.id.item_shelf_name, lastReadChapterName)
                    .setGone(R.id.book_item_gift, updated)
                    .setText(
                        R.id.item_shelf_last_chapter,
                        if (TextUtils.isEmpty(book.bookInfo.latestChapter)) {
                            ""
                        } else {
                            String.format(
                                mContext.getString(R.string.read_update_progress),
                                book.bookInfo.latestChapter
                            )
                        }
                    )
                    .setText(
                        R.id.item_shelf_last_read,
                        if (TextUtils.isEmpty(shelf.lastReadChapter)) {
                            ""
                        } else {
                            String.format(
                                mContext.getString(R.string.read_latest_reading_progress),
                                shelf.lastReadChapter
                            )
                        }
                    )
                    .setChecked(R.id.item_shelf_checkbox, ids.contains(bookId))
                    .setVisible(R.id.item_shelf_shadow, selectMode)
                    .setGone(R.id.item_shelf_recommend, shelf.isRecommend)
                    .setGone(R.id.item_shelf_last_chapter, !shelf.isRecommend)
                    .setGone(R.id.item_shelf_last_read, !shelf.isRecommend)
                    .setGone(R.id.item_shelf_status, !shelf.isRecommend)
                    .setText(R.id.item_shelf_recommend, recommendHot)
                    .setGone(R.id.item_read_progress, !shelf.isRecommend)
                val view2: ProgressBar = baseViewHolder.getView(R.id.item_read_progress)
                view2.max = chapters
                view2.progress = recentUrl

                val view1: AppCompatImageView = baseViewHolder.getView(R.id.item_shelf_cover)
                Glide.with(mContext)
                    .load(cover)
                    .apply(
                        RequestOptions().placeholder(
                            R.drawable.place_holder_cover
                        ).error(R.drawable.default_cover)
                    ).transition(DrawableTransitionOptions.withCrossFade())
                    .into(view1)
                baseViewHolder.setVisible(R.id.item_shelf_update, isShowHot)

                val recommendLayout: View = baseViewHolder.getView(R.id.item_shelf_recommend)
                if (recommendTag.isNotEmpty()) {
                    val backgroundResource = recommendLayout.background as GradientDrawable
                    backgroundResource.setColor(Color.parseColor(recommendTag))
                }

                val editStatus = book.bookInfo.status
                // Status 2 shows finished, while 1 and any other value show publishing.
                when (editStatus) {
                    1 -> {
                        baseViewHolder.setText(
                            R.id.item_shelf_status,
                            mContext.getString(R.string.book_publishing)
                        )
                    }
                    2 -> {
                        baseViewHolder.setText(
                            R.id.item_shelf_status,
                            mContext.getString(R.string.book_finished)
                        )
                    }
                    else -> {
                        baseViewHolder.setText(
                            R.id.item_shelf_status,
                            mContext.getString(R.string.book_publishing)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returning layoutType gives every row one shared view type, which is why
     * onCreateDefViewHolder can switch on layoutType instead of viewType.
     */
    override fun getDefItemViewType(position: Int): Int {
        return layoutType
    }

    override fun getItemId(position: Int): Long {
        // The item id is the book id, so a book keeps the same id when rows move.
        return mData[position].bookInfo.id.toLong()
    }

    override fun onCreateDefViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return when (layoutType) {
            2 -> {
                createBaseViewHolder(viewGroup, R.layout.chk_item_shelf_grid)
            }
            1 -> {
                createBaseViewHolder(viewGroup, R.layout.chk_item_shelf_list)
            }
            else -> {
                createBaseViewHolder(viewGroup, R.layout.chk_item_shelf_grid)
            }
        }
    }

    override fun setNewData(data: MutableList<Book>?) {
        // The list is copied, so later changes to the caller's list do not reach the adapter, and
        // null becomes an empty list.
        mData = if (data == null) ArrayList() else ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only view types 0 to 2 are bound here; other types, such as header or empty views, get
        // no binding. Payloads are ignored, so a partial update rebinds the whole row.
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0 || itemViewType == 1 || itemViewType == 2) {
            val item = getItem(position)
            bindItem(holder, item)
        }
    }

}
