/*
 * Passes each received string to the given SettingViewModel's errors stream with onNext.
 */
package com.dalnetec.chk.app.ui.setting

internal class RequestBookCacheErrorsNext(
    private val viewModel: SettingViewModel
) : kotlin.jvm.functions.Function1<String, Unit> {

    public override fun invoke(it: String) {
        viewModel.errors.onNext(it)
    }
}
