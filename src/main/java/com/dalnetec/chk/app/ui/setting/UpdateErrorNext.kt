/*
 * Turns a failure into an error Resource, using the code ErrorResolver gives it and a description
 * from e_2.q. It then emits that Resource, with no data, on pendingSubscriptions.
 */
package com.dalnetec.chk.app.ui.setting

import credentials.ErrorResolver
import androidx.work.impl.e_2
import resource.ErrorState
import resource.Resource

internal class UpdateErrorNext(
    private val viewModel: SettingViewModel
) : kotlin.jvm.functions.Function1<Throwable, Unit> {

    public override fun invoke(e: Throwable) {
        viewModel.pendingSubscriptions.onNext(Resource(ErrorState(ErrorResolver.resolve(e).code, e_2.q("desc", e)), null))
    }
}
