/*
 * Failure handler for a comment submission: it resolves the Throwable through ErrorResolver, takes
 * the code, and pushes an error Resource with a null payload to the view model's subject.
 */
package com.dalnetec.chk.app.ui.bookdetail

import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import resource.ErrorState
import resource.Resource

internal class CommentEditViewModelSubmitCommentDispose4(
    private val viewModel: CommentEditViewModel,
) : Lambda<kotlin.Unit>(1),
    kotlin.jvm.functions.Function1<kotlin.Throwable, kotlin.Unit> {

    override operator fun invoke(e: kotlin.Throwable): kotlin.Unit {
        viewModel.subject.onNext(Resource(ErrorState(ErrorResolver.resolve(e).code, androidx.work.impl.e_2.q("desc", e)), null))
    }
}
