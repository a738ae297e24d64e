/*
 * Turns a file cache size, given as a Long, into display text with ToastUtil.formatSize.
 */
package com.dalnetec.chk.app.ui.setting

import com.evbetor.app.util.ToastUtil

internal object FileCacheSizeFormatter : kotlin.jvm.functions.Function1<Long, String> {
    public override fun invoke(it: Long): String {
        return ToastUtil.formatSize(it)
    }
}
