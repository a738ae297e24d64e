/*
 * Maps a paged list of proofread records into a Page of Proofread, letting MessageMapper.toPage
 * build the page and supplying the item conversion as a lambda.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel
import oe.Page
import oe.Proofread

internal object ProofreadListMapper :
    (PaginationModel<ProofreadInfoModel>) -> Page<Proofread> {
    override fun invoke(it: PaginationModel<ProofreadInfoModel>): Page<Proofread> {
        return MessageMapper.toPage(it) {
            // Each item's nine fields are copied unchanged, keeping list order.
            it.list.map { item ->
                Proofread(
                    id = item.id,
                    book = item.book,
                    chapter = item.chapter,
                    customer = item.customer,
                    forbid = item.forbid,
                    customerName = item.customerName,
                    time = item.time,
                    paragraphContent = item.paragraphContent,
                    data = item.data
                )
            }
        }
    }
}
