package app.bookstore.adapter

import android.content.Context

/** What a tap in a recommend row needs: the block's adapter and the context to open pages from. */
class RecommendItemListener(val adapter: RecommendBlockAdapter, val context: Context)
