/*
 * Emits a TextView's current text to each subscriber, then every later change reported by a
 * TextViewTextChangeListener of kind 0, or of kind 1 for any other kind.
 */
package ui.textevents

import android.widget.TextView

import lf.n_2
import lf.r_2

class TextViewTextObservable(
    private val view: TextView,
    private val kind: Int,
) : n_2() {

    override fun g(observer: r_2) {
        when(kind) {
            0 -> { TextViewTextChangeListener(view, observer, 0).let { listener ->
                observer.onSubscribe(listener)
                // Registered only after onSubscribe, so the observer holds the disposable before
                // any change can arrive.
                view.addTextChangedListener(listener)
            } }

            else -> { TextViewTextChangeListener(view, observer, 1).let { listener ->
                observer.onSubscribe(listener)
                view.addTextChangedListener(listener)
            } }
        }

        // Emit the current state right after subscribing
        val value = when(kind) {
            // editableText is null when the TextView does not hold an Editable, which the event's
            // nullable field allows.
            0 -> { TextViewAfterTextChangeEvent(view, view.editableText) }

            else ->  { view.text }
        }

        observer.onNext(value)
    }
}
