/*
 * Copies the seven fields of a CheckNewBookModel into NewBookCheck by name, with no conversion or
 * checking, so both types' fields must stay aligned.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel
import oe.NewBookCheck

internal object NewBookCheckMapper : (CheckNewBookModel) -> NewBookCheck {
    override fun invoke(it: CheckNewBookModel): NewBookCheck {
        return NewBookCheck(
            createdAt = it.createdAt,
            currentVersion = it.currentVersion,
            downloadUrl = it.downloadUrl,
            required = it.required,
            releaseNotesUrl = it.releaseNotesUrl,
            size = it.size,
            version = it.version
        )
    }
}
