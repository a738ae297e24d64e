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
}
