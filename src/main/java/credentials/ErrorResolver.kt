package credentials

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.content.res.AppCompatResources
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.domain.model.ActOperation
import model.OrderInfo
import pe.ComplaintResult
import pe.VipInfo
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** An error as the screens show it: a code and a description, and the HTTP status (exCode) if any. */
class ResolvedError(@JvmField val code: Int, @JvmField val desc: String, @JvmField val exCode: Int = code)

/** Turns failures into codes and descriptions, and wraps a few platform calls. */
object ErrorResolver {
    /** Code for a failure that never reached the server. */
    const val NETWORK_ERROR = -1

    /** Code for any other local failure. */
    const val UNKNOWN_ERROR = -2

    /**
     * The server's own code and text for a server-reported error (also when it comes as an HTTP
     * failure carrying the error envelope), the HTTP status for any other HTTP failure,
     * [NETWORK_ERROR] for an I/O failure and [UNKNOWN_ERROR] otherwise.
     */
    @JvmStatic
    fun resolve(e: Throwable): ResolvedError = when (e) {
        is ResolvedErrorException -> ResolvedError(e.code, e.message ?: "")
        is HttpException -> (ComposeTransformer.resolve(e) as ResolvedErrorException).let { ResolvedError(it.code, it.message ?: "", e.code()) }
        is IOException -> ResolvedError(NETWORK_ERROR, e.message ?: "")
        else -> ResolvedError(UNKNOWN_ERROR, e.message ?: "")
    }

    @JvmStatic
    fun parse(e: Throwable) = resolve(e)

    @JvmStatic
    fun toComplaintResult(model: ComplaintChapterModel) = ComplaintResult()

    @JvmStatic
    fun toVipInfo(model: UserVipOwnerModel) = VipInfo(model.expireAt.toString(), model.isVip)

    /** A product of the pay page; the price goes from "0.99" to cents (99). */
    @JvmStatic
    fun toProduct(model: PurchaseProductModel) = OrderInfo(
        model.id, ((model.price.toDoubleOrNull() ?: 0.0) * 100).roundToInt(), model.currency,
        model.coin.toString(), model.premium.toString(), model.channelCode,
    )

    @JvmStatic
    fun toLinkBanner(model: BannerModel) = ActOperation(model.image?.url ?: "", model.url, model.id, model.position)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** Registers [contract] on [activity] (before it starts) and lets a coroutine await each result. */
    @JvmStatic
    fun <I, O> registerAwaitable(activity: ComponentActivity, contract: ActivityResultContract<I, O>) =
        AwaitableLauncher<I, O>().also { awaitable ->
            awaitable.launcher = activity.registerForActivityResult(contract) { result ->
                awaitable.pending?.also { awaitable.pending = null }?.resume(result)
            }
        }

    class AwaitableLauncher<I, O> internal constructor() {
        internal lateinit var launcher: ActivityResultLauncher<I>
        internal var pending: Continuation<O>? = null

        suspend fun awaitResult(input: I): O = suspendCancellableCoroutine { continuation ->
            pending = continuation
            launcher.launch(input)
        }
    }
}

fun Throwable.resolveError() = ErrorResolver.resolve(this)

fun Throwable.resolvedError() = ErrorResolver.resolve(this)
