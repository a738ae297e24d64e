/*
 * Converts a chapter complaint response into a ComplaintResult through
 * ErrorResolver.toComplaintResult, holding the store, book id and chapter id it is constructed
 * with.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import pe.ComplaintResult

internal class BookReportDataRepositoryReportChapter1(
    private val store: CoreStore,
    private val bookId: Int,
    private val chapterId: Int
) : Lambda<ComplaintResult>(1), Function1<ComplaintChapterModel, ComplaintResult> {
    override fun invoke(p1: ComplaintChapterModel): ComplaintResult = if (p1.status.code == 1) {
        // 1 is the success code: the report's result.
        ErrorResolver.toComplaintResult(p1)
    } else {
        // Codes other than 1 go through the same converter, so every status code returns a
        // ComplaintResult.
        ErrorResolver.toComplaintResult(p1)
    }
}
