/*
 * Success handler for a comment submission: for each CommentResult it pushes a success Resource
 * with an empty-string payload to the view model's subject and ignores the result's contents.
 */
package com.dalnetec.chk.app.ui.bookdetail

import kotlin.jvm.internal.Lambda
import resource.Resource
import resource.SuccessState
import result.CommentResult

internal class CommentEditViewModelSubmitCommentDispose1(
    private val viewModel: CommentEditViewModel,
) : Lambda<kotlin.Unit>(1),
    kotlin.jvm.functions.Function1<CommentResult, kotlin.Unit> {

    override operator fun invoke(event: CommentResult): kotlin.Unit {
        viewModel.subject.onNext(Resource(SuccessState, ""))
    }
}
