package com.dalnetec.chk.app.ui.setting

import model.UpdateInfo
import resource.Resource
import resource.SuccessState

/**
 * Wraps a received UpdateInfo in a success Resource for pendingSubscriptions.
 */
internal class UpdateResultNext(
    private val viewModel: SettingViewModel
) : kotlin.jvm.functions.Function1<UpdateInfo, Unit> {

    public override fun invoke(it: UpdateInfo) {
        viewModel.pendingSubscriptions.onNext(Resource(SuccessState, it))
    }
}
