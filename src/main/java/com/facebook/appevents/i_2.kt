package com.facebook.appevents

import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import converter.toImage
import entity.HistoryPage
import pe.MessageResult

/** App model mappers that R8 merged under a Facebook name (message, image, page). */
object i_2 {
    @JvmStatic
    fun m(model: MessageModel) = MessageResult(model.status_code, model.status_msg ?: "")

    @JvmStatic
    fun l(image: ImageModel?) = image?.toImage()

    /** The page's numbers with the items that [items] maps. */
    @JvmStatic
    fun n(page: PaginationModel<*>, items: () -> List<Any>) =
        HistoryPage(items(), page.pages, page.total, page.current, page.pageSize)
}
