package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

/** A reading theme: its page background, text colours, tag and whether it can be chosen. */
interface ReaderTheme {
    fun getDrawable(context: Context, colorChanged: Boolean): Drawable
    fun getColor(): Int
    fun getTextColor(): Int
    fun getTag(): String
    fun isEnable(): Boolean

    fun textColor(): Int = getTextColor()

    /** The text colour at 60% opacity, for secondary text. */
    fun subTextColor(): Int = (getTextColor() and 0x00FFFFFF) or 0x99000000.toInt()

    fun isNight(): Boolean = getTag() == "night"

    fun themeId(): String = getTag()
}
