/*
 * Binds bookmark entries into list rows: each row gets a title, a description, a formatted mark
 * time and, when the bookmark has a total, a reading-progress percentage. All text is colored from
 * the theme in the shared reader settings, so rows follow day or night mode.
 */
package group.deny.app.reader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import group.deny.reader.config.ReaderSettings
import pe.DomainItem
import java.text.NumberFormat

class BookmarkAdapter(private val optionConfig: ReaderSettings) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_mark) {
    /**
     * Percent style with at least two fraction digits, so a ratio of 0.25 is shown like "25.00%"
     * in the default locale's format.
     */
    private val percentFormat = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 2
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items come in typed as Any; anything that is not a DomainItem throws ClassCastException
        // here.
        val bookmark = item as DomainItem
        helper.setText(R.id.title, bookmark.title)
            .setText(R.id.desc, bookmark.desc)
            .setVisible(R.id.progress_mark, bookmark.total != null) // 有总数时显示百分比
            .setText(R.id.time, ToastUtil.formatTime(bookmark.time, "yyyy-MM-dd HH:mm")) // 书签标记时间
        val theme = optionConfig.theme
        helper
            .setTextColor(R.id.title, theme.textColor())
            .setTextColor(
                R.id.desc,
                if (theme.isNight()) theme.textColor() else theme.subTextColor()
            )
            .setTextColor(
                R.id.time,
                if (theme.isNight()) theme.textColor() else theme.subTextColor()
            )
        bookmark.total?.let {
            // The index is zero-based, so one is added before dividing. For example, index 49 with
            // total 200 gives 50 / 200 = 0.25, shown as "25.00%".
            val percent = (bookmark.index + 1).toFloat() / it
            helper.setText(R.id.progress_mark, percentFormat.format(percent))
        }
    }
}
