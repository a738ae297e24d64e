package com.facebook.appevents

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.domain.model.Image
import entity.HistoryPage
import pe.MessageResult

/** App mappers and view helpers that R8 merged under a Facebook name. */
object i_2 {

    /** Server message to MessageResult. */
    @JvmStatic
    fun m(model: MessageModel): MessageResult =
        MessageResult(code = model.status_code, message = model.status_msg.orEmpty())

    /** Server image to the domain Image (none for none). */
    @JvmStatic
    fun l(model: ImageModel?): Image? = model?.let { Image(vert = it.vert, horz = it.horz) }

    /** A page of results, its rows made by the supplier. */
    @JvmStatic
    fun n(page: PaginationModel<*>, rows: () -> List<Any>): HistoryPage =
        HistoryPage(
            list = rows(),
            pages = page.pages,
            total = page.total,
            current = page.current,
            pageSize = page.pageSize,
        )

    /** Whether a deep link is worth opening (not blank). */
    @JvmStatic
    fun g(link: String?): Boolean = !link.isNullOrBlank()

    /** The deepest visible view under the point (x, y) of the root's window, or null. */
    @JvmStatic
    fun d(root: ViewGroup, x: Int, y: Int): View? {
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val loc = IntArray(2)
            child.getLocationInWindow(loc)
            val rect = Rect(loc[0], loc[1], loc[0] + child.width, loc[1] + child.height)
            if (rect.contains(x, y)) {
                return if (child is ViewGroup) d(child, x, y) ?: child else child
            }
        }
        return null
    }
}
