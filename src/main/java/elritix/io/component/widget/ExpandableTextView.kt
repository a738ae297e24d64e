package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text shown in [collapsedLines] lines until expanded; the owner flips [isExpand] and maxLines. */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val collapsedLines = 3
    var isExpand = false

    init {
        maxLines = collapsedLines
    }
}
