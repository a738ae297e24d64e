/*
 * Pairs a TextView with the Editable reported after its text changed.
 */
package ui.textevents

import android.text.Editable
import android.widget.TextView

data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
