/*
 * Keeps one CompoundButton checked among all those nested at any depth below it. onFinishInflate
 * gives each button a click handler that calls setChecked, and setChecked updates every button and
 * notifies the listener.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import listeners.OnCheckedChangeListener

/**
 * A radio group whose buttons may sit anywhere below it: checking one unchecks the others and
 * tells the listener the checked id.
 */
class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: OnCheckedChangeListener? = null

    var checkedId: Int = View.NO_ID
        private set

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setChecked(id: Int) {
        // Re-checking the current id returns early, so the listener hears nothing.
        if (id == checkedId) return
        checkedId = id
        buttons(this).forEach { it.isChecked = it.id == id }
        listener?.onCheckedChanged(this, id)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buttons(this).forEach { button ->
            button.setOnClickListener { setChecked(button.id) }
            // Takes the inflated checked state without calling the listener; if several start
            // checked, the last one in tree order wins.
            if (button.isChecked) checkedId = button.id
        }
    }

    /**
     * Walks depth first, so buttons come in layout order; a CompoundButton's own children are not
     * searched.
     */
    private fun buttons(group: ViewGroup): List<CompoundButton> =
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap {
            when (it) {
                is CompoundButton -> listOf(it)
                is ViewGroup -> buttons(it)
                else -> emptyList()
            }
        }
}
