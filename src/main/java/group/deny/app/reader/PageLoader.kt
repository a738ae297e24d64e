package group.deny.app.reader

import android.content.Context
import model.BookItem

/**
 * The book the page view shows, with the context its pages are drawn in.
 */
class PageLoader(val book: BookItem, val context: Context)
