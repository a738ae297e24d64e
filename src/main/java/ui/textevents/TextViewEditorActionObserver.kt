/*
 * Turns a TextView's editor actions into observer events carrying the action id.
 */
package ui.textevents

import android.view.KeyEvent
import android.widget.TextView

import com.dalnetec.chk.app.ui.search.SearchTypeFilter
import lf.r_2

class TextViewEditorActionObserver(
    private val view: TextView,
    private val observer: r_2,
    private val predicate: SearchTypeFilter
) : mf.b_2(), TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        try {
            // Returns true only after emitting, so the TextView treats the action as handled; a
            // rejected id or a.get() being true returns false.
            if (!a.get() && predicate.invoke(actionId) as Boolean) { observer.onNext(actionId); return true }; return false
        } catch (e: Exception) {
            // Errors from the predicate or onNext reach onError and the listener disposes itself.
            observer.onError(e); dispose() }
        return false
    }

    override fun b() {
        view.setOnEditorActionListener(null)
    }
}
