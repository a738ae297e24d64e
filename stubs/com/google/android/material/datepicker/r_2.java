// Stand-in for Material's MaterialDatePicker internals under the obfuscated name a click listener
// reaches: the confirm button, the calendar/text input toggle and the input mode.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public class r_2 {
    /** What the picker has chosen so far. */
    public interface Selection {
        /** isSelectionComplete */
        boolean i0();
    }

    /** The confirm button. */
    public Button B;
    /** The calendar / text input toggle. */
    public CheckableImageButton z;
    /** The input mode: 0 calendar, 1 text. */
    public int o;
    /** The selection being made. */
    public Selection selection;

    /** getDateSelector */
    public Selection J() {
        return selection;
    }

    /** updateToggleContentDescription */
    public void N(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    /** startPickerFragment: the stand-in shows no calendar of its own. */
    public void M() {
    }
}
