package ai

import android.content.Context
import android.view.View
import com.bumptech.glide.c_2
import com.evbetor.app.util.ToastUtil
import oe.DownloadBook
import util.DensityUtils
import vd.BookEntity
import yd.DownloadInfo

/** Model mappers for the download and history lists, and the toast and click helpers. */
object ToastUtils {
    @JvmStatic
    fun toDownloadBook(info: DownloadInfo) = DownloadBook()

    /** A stored book as the history list shows it. */
    @JvmStatic
    fun toBook(entity: BookEntity) = c_2.toDomainBook(entity)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = ToastUtil.showToast(context, message)

    @JvmStatic
    fun clicks(view: View) = DensityUtils.clicks(view)
}
