package widget

import android.widget.TextView

/** The text view whose clickable spans a touch listener drives. */
class TextViewTouchHandler(val textView: TextView)
