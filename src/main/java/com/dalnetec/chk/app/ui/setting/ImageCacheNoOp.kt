/*
 * Callback that takes an image cache string and does nothing with it.
 */
package com.dalnetec.chk.app.ui.setting

internal object ImageCacheNoOp : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public override fun invoke(it: String) {
    }
}
