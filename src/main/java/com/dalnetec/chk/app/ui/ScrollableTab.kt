package com.dalnetec.chk.app.ui

/** A home tab page that can scroll its list back to the top, e.g. when its tab is tapped again. */
interface ScrollableTab {
    fun scrollToTop()
}
