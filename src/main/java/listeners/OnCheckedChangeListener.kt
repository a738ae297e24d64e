package listeners

import elritix.io.component.widget.RadioGroupLayout

/** Told when the checked button of a RadioGroupLayout changes. */
interface OnCheckedChangeListener {
    fun onCheckedChanged(group: RadioGroupLayout?, checkedId: Int)
}
