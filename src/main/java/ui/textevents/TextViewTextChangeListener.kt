/*
 * Feeds a TextView's text changes to an observer. Kind 0 emits a TextViewAfterTextChangeEvent from
 * afterTextChanged. Any other kind emits the changed CharSequence from onTextChanged while a.get()
 * is false, and b() unregisters the watcher.
 */
package ui.textevents

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import lf.r_2

class TextViewTextChangeListener(
    private val view: TextView,
    private val observer: r_2,
    private val kind: Int,
) : mf.b_2(), TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        when(kind) {
            0 -> { TextViewAfterTextChangeEvent(view, editable).let { event -> observer.onNext(event) } }
            else -> {}
        }
    }

    override fun b() {
        view.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        when(kind) {
            0 -> {}
            else -> { if (!a.get()) { observer.onNext(sequence) } }
        }
    }
}
