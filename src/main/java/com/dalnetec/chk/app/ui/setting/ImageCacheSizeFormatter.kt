/*
 * Formats an image cache size, given as a Long, as display text with ToastUtil.formatSize.
 */
package com.dalnetec.chk.app.ui.setting

import com.evbetor.app.util.ToastUtil

internal object ImageCacheSizeFormatter : kotlin.jvm.functions.Function1<Long, String> {
    public override fun invoke(file: Long): String {
        return ToastUtil.formatSize(file)
    }
}
