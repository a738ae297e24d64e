// Stand-in for Material's clear-text end icon delegate under the obfuscated name a click
// listener reaches: its edit text and the refresh of the icon state.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    /** The field's edit text, if any. */
    public EditText i;

    /** refreshEndIconDrawableState: the icon shows only while there is text. */
    public void q() {
    }
}
