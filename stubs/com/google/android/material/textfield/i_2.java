// Stand-in for Material's dropdown-menu end icon delegate under the obfuscated name a click
// listener reaches: showing or hiding the dropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    /** The field's dropdown, if any. */
    public AutoCompleteTextView dropdown;

    /** showHideDropdown */
    public void u() {
        if (dropdown == null) {
            return;
        }
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.showDropDown();
        }
    }
}
