/*
 * Pairs an ActOperation with an Int type; image reads straight through to the operation.
 */
package com.dalnetec.chk.app.ui.accountcenter

import com.elritix.domain.model.ActOperation

class ActOperationItem(
    val actOperation: ActOperation,
    val type: Int
) {
    val image: String
        get() = actOperation.image
}
