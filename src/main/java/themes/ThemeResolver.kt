/*
 * Maps a theme id to a ReaderTheme built from two hex colours, one for the page and one for the
 * text. The lookup map is built once from a fixed list keyed by tag.
 */
package themes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

/**
 * The reader's page themes by id; an unknown id gives the first theme.
 */
object ThemeResolver {

    private class ColorTheme(private val tag: String, private val page: String, private val text: String) : ReaderTheme {
        /**
         * The page drawable is a flat colour, and colorChanged is ignored.
         */
        override fun getDrawable(context: Context, colorChanged: Boolean): Drawable = ColorDrawable(getColor())
        override fun getColor(): Int = Color.parseColor(page)
        override fun getTextColor(): Int = Color.parseColor(text)
        override fun getTag(): String = tag
        override fun isEnable(): Boolean = true
        /**
         * Only the tag default.night counts as night.
         */
        override fun isNight(): Boolean = tag == "default.night"
    }

    private val themes = listOf(
        ColorTheme("theme.1", "#F5F1E8", "#333333"),
        ColorTheme("theme.2", "#E9E1CC", "#3B3325"),
        ColorTheme("theme.3", "#D7E8D2", "#2E3B2A"),
        ColorTheme("theme.4", "#DCE6EE", "#26323B"),
        ColorTheme("theme.5", "#F3E3E3", "#3B2A2A"),
        ColorTheme("default.night", "#1E1E1E", "#8A8A8A"),
        ColorTheme("theme.gray", "#E0E0E0", "#303030"),
        ColorTheme("theme.pink", "#FBE4EC", "#4A2A36"),
    ).associateBy { it.getTag() }

    /**
     * A null or unknown id, for example "theme.9", gives theme.1. getValue cannot throw because
     * theme.1 is in the list.
     */
    fun resolve(themeId: String?): ReaderTheme = themes[themeId] ?: themes.getValue("theme.1")
}
