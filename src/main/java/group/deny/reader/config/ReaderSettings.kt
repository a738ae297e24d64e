package group.deny.reader.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The reader's display settings: theme, font size, line spacing and script.
 */
class ReaderSettings {

    var theme: ReaderTheme = DayTheme

    var fontSize: Int = 18

    var lineSpacing: Float = 1.5f

    var lang: OptionConfig.LANG = OptionConfig.LANG.zh_CN

    var previousThemeId: String = DayTheme.getTag()

    fun setLineSpacing(spacing: Float): ReaderSettings = apply { lineSpacing = spacing }

    fun setLang(lang: OptionConfig.LANG): ReaderSettings = apply { this.lang = lang }

    /** The default light theme: dark text on a light page. */
    object DayTheme : ReaderTheme {
        override fun getDrawable(context: Context, colorChanged: Boolean): Drawable = ColorDrawable(getColor())
        override fun getColor(): Int = Color.parseColor("#F5F1E8")
        override fun getTextColor(): Int = Color.parseColor("#333333")
        override fun getTag(): String = "day"
        override fun isEnable(): Boolean = true
    }
}
