// Stand-in for the Facebook SDK's WebDialog, under the obfuscated name the code calls it by.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class s0_2 extends Dialog {
    public s0_2(Context context) {
        super(context);
    }
}
