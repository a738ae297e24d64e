package com.dalnetec.chk.app.ui.bookdetail

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the recommendation grid (kind 0) and the tag row (kind 1). Exposures are
 * reported as rows bind, so scrolling needs nothing more here.
 */
class BookDetailScrollListener(val activity: BookDetailActivity, val kind: Int) : RecyclerView.OnScrollListener()
