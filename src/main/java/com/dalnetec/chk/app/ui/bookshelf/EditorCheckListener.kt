/*
 * Reacts to check changes on shelf controls: type 0 restyles the editor button, and any other type
 * forwards the event to a Chip's internal listener.
 */
package com.dalnetec.chk.app.ui.bookshelf

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.dalnetec.chk.app.R
import com.google.android.material.chip.Chip
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EditorCheckListener(
    private val tabLayout: Any,
    private val type: Int,
) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * tabLayout must be a BookshelfFragment for type 0 and a Chip for any other type. Otherwise
     * the cast throws.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Type 0 swaps the editor icon for the cancel text while checked, and restores the icon
        // with empty text when unchecked. Other types read Chip's private
        // onCheckedChangeListenerInternal field by reflection, which needs isAccessible, and call
        // it if set. getDeclaredField throws NoSuchFieldException when the field is absent.
        when (type) {
            0 -> {
                val fragment = tabLayout as BookshelfFragment
                if (isChecked) {
                    buttonView.setBackground(null)
                    buttonView.text = fragment.getString(R.string.cancel)
                } else {
                    buttonView.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_chk_shelf_editor
                    )
                    buttonView.setText("")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            else -> {
                (Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal").apply { isAccessible = true }
                    .get(tabLayout) as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(buttonView, isChecked)
            }
        }

    }
}
