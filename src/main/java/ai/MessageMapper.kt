package ai

import android.annotation.SuppressLint
import android.content.Context
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.facebook.appevents.cloudbridge.c_2
import converter.toBenefits
import credentials.ErrorResolver
import credentials.ResolvedError
import model.AuthorInfo
import oe.Page

/**
 * Shared model mappers, and the request-header values (the ones StoreProvider sets in
 * cloudbridge.c_2 at start) under the names the H5 offline client reads.
 */
@SuppressLint("StaticFieldLeak")
object MessageMapper {
    val UA get() = c_2.b
    val APP_VERSION get() = c_2.f
    val appFc get() = c_2.e
    val DEVICE_ID get() = c_2.g_3
    val LANG get() = c_2.h
    val TIMEZONE get() = c_2.i
    val OPERATOR_INFO get() = c_2.j

    /** The application context, for the H5 offline store; set at start. */
    lateinit var CONTEXT: Context

    @JvmStatic
    fun toBenefits(model: MessageModel) = model.toBenefits()

    @JvmStatic
    fun toAuthorInfo(image: ImageModel) = AuthorInfo(image.thumbnail.ifEmpty { image.url }, image.url)

    /** The page's paging with the items that [items] maps. */
    @JvmStatic
    fun <T, R> toPage(page: PaginationModel<T>, items: () -> List<R>) =
        Page(items(), page.pageSize, page.max, page.total)
}

/** The failure as code, text and HTTP status. */
fun Throwable.toApiError(): ResolvedError = ErrorResolver.resolve(this)
