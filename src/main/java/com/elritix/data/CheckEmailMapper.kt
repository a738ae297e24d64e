/*
 * Maps an EmailCheckModel to an EmailCheckResult that keeps only the exists flag.
 */
package com.elritix.data

import com.elritix.data.network.model.EmailCheckModel
import domain.EmailCheckResult

object CheckEmailMapper : (EmailCheckModel) -> EmailCheckResult {
    override fun invoke(it: EmailCheckModel): EmailCheckResult {
        return EmailCheckResult(it.exists)
    }

}
