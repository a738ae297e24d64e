package com.dalnetec.chk.app.ui.setting

import model.VersionInfo
import resource.Resource
import resource.SuccessState

/**
 * Wraps a received VersionInfo in a success Resource for pendingSubscriptions.
 */
internal class UpdateResultNext(
    private val viewModel: SettingViewModel
) : kotlin.jvm.functions.Function1<VersionInfo, Unit> {

    public override fun invoke(it: VersionInfo) {
        viewModel.pendingSubscriptions.onNext(Resource(SuccessState, it))
    }
}
