package group.deny.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view for chapter text; setLines(-1) lifts the line limit. */
class PlainTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    override fun setLines(lines: Int) {
        if (lines < 0) {
            setMinLines(0)
            setMaxLines(Int.MAX_VALUE)
        } else {
            super.setLines(lines)
        }
    }
}
