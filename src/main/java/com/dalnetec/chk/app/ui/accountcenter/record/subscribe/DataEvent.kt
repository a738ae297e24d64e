package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

/** One page of a log, as loaded; the page must be a List. */
class DataEvent(data: Any?) {
    @Suppress("UNCHECKED_CAST")
    val items: List<Any?> = data as List<Any?>
}
