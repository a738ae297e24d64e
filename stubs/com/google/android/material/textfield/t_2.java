// Stand-in for Material's password-toggle end icon delegate under the obfuscated name a click
// listener reaches: its edit text and the refresh of the icon state.
package com.google.android.material.textfield;

import android.widget.EditText;

public class t_2 {
    /** The field's edit text, if any. */
    public EditText f;

    /** refreshEndIconDrawableState */
    public void q() {
    }
}
