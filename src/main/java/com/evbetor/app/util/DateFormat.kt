package com.evbetor.app.util

/** Formats these epoch milliseconds with the pattern, in the default locale. */
fun Long.formatDate(pattern: String): String = ToastUtil.formatDate(this, pattern)
