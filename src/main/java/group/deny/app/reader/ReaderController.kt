package group.deny.app.reader

import android.content.Context

/** Drives a reader view for [listener] (appset.h kind 19 holds one). */
class ReaderController(val context: Context, val listener: ReaderListener)
