package group.deny.reader.config

import android.content.res.Resources
import themes.ThemeResolver

/**
 * The reader's display settings: theme, font size and line spacing in pixels, and script.
 * Changes take effect when refresh() tells the listeners; changedFlags says what changed.
 */
class ReaderSettings {

    var theme: ReaderTheme = ThemeResolver.resolve("theme.1")

    var fontSize: Int = (18 * Resources.getSystem().displayMetrics.scaledDensity).toInt()

    var lineSpacing: Int = (8 * Resources.getSystem().displayMetrics.density).toInt()

    var lang: OptionConfig.LANG = OptionConfig.LANG.zh_CN

    var previousThemeId: String = theme.themeId()

    /** Bit 1 font size, 2 line spacing, 4 script, 8 theme. */
    var changedFlags: Int = 0

    val margins = Margins()

    val header = Header()

    private val listeners = mutableListOf<(ReaderSettings) -> Unit>()

    /** Page margins and the gap below the header, in pixels. */
    class Margins {
        private val density get() = Resources.getSystem().displayMetrics.density
        fun left(): Int = (16 * density).toInt()
        fun top(): Int = (12 * density).toInt()
        fun spacing(): Int = (8 * density).toInt()
    }

    /** The header line with the chapter title, in pixels. */
    class Header {
        fun height(): Int = (20 * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun setFontSize(size: Int): ReaderSettings = apply {
        fontSize = size
        changedFlags = changedFlags or 1
    }

    fun setLineSpacing(spacing: Int): ReaderSettings = apply {
        lineSpacing = spacing
        changedFlags = changedFlags or 2
    }

    fun setLang(lang: OptionConfig.LANG): ReaderSettings = apply {
        this.lang = lang
        changedFlags = changedFlags or 4
    }

    fun addListener(listener: (ReaderSettings) -> Unit) {
        listeners.add(listener)
    }

    /** Tells the listeners about the changes made since the last refresh. */
    fun refresh() {
        listeners.forEach { it(this) }
        changedFlags = 0
    }
}
