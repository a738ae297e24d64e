package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span drawn in [normalColor], or in [pressedColor] while pressed; not underlined. */
abstract class ColorClickableSpan(private val normalColor: Int, private val pressedColor: Int) : ClickableSpan() {
    var pressed = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (pressed) pressedColor else normalColor
        ds.isUnderlineText = false
    }
}
