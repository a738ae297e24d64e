/*
 * Stateless singleton that converts any ComplaintChapterModel into a ComplaintResult via
 * ErrorResolver.toComplaintResult, whatever its status code.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import pe.ComplaintResult

internal object BookReportDataRepositoryReportComment1 : Lambda<ComplaintResult>(1), Function1<ComplaintChapterModel, ComplaintResult> {
    override fun invoke(p1: ComplaintChapterModel): ComplaintResult = ErrorResolver.toComplaintResult(p1)
}
