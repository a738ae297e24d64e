/*
 * Passes each received string to the given SettingViewModel's updates stream with onNext.
 */
package com.dalnetec.chk.app.ui.setting

internal class ImageCacheUpdatesNext(
    private val viewModel: SettingViewModel
) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {

    public override fun invoke(str: String) {
        viewModel.updates.onNext(str)
    }
}
