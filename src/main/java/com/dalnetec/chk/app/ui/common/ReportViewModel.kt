/*
 * Sends a web error report through BookmarkDataRepository and publishes the outcome as a
 * Resource<MessageResult> on resultSubject. Each call builds its own chain, and its subscription
 * is passed to disposables, which onCleared hands off to.
 */
package com.dalnetec.chk.app.ui.common

import androidx.lifecycle.ViewModel
import com.dalnetec.chk.app.ui.comment.ReactiveFunctionAdapter
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookmarkDataRepository
import functions.ErrorMapper
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import java.io.File
import pe.MessageResult
import resource.Resource

class ReportViewModel : ViewModel() {
    private val disposables = a_2()
    private val repository = BookmarkDataRepository(StoreProvider.coreStore, 2)
    val resultSubject = androidx.work.impl.e_2.k<Resource<MessageResult>>("create(...)")

    /**
     * content is required while file and reason may be null and go to reportWebError as given;
     * every call subscribes a separate request.
     */
    fun reportChapterIssues(file: File?, content: String, reason: String?) {
        val request = repository.reportWebError(file, content, reason)
        // map the response, fall back on error, then publish the outcome
        val mapped = e_2(request, ReactiveFunctionAdapter(7) { result: Any? -> Resource.success(result as MessageResult) }, 2)
        // SingleOnErrorReturn replaces a failure with the value ErrorMapper yields, so the
        // publishing step below receives a value instead of an error signal.
        val fallback = SingleOnErrorReturn(mapped, ErrorMapper(22), null)
        val subscribe = d_2(
            fallback,
            ReactiveFunctionAdapter(8) { result: Any? -> resultSubject.onNext(result as Resource<MessageResult>) },
            1
        ).f()
        disposables.b(subscribe)
    }

    override fun onCleared() {
        disposables.e()
    }
}
