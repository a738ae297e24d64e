// Stand-in for the LINE SDK's open-chat creation ViewModel, under the obfuscated name the code calls
// it by.
package com.linecorp.linesdk.openchat.ui;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;

public class k_2 extends ViewModel {
    public final SharedPreferences a;
    public final Object b;

    public k_2(SharedPreferences preferences, Object parameters) {
        this.a = preferences;
        this.b = parameters;
    }
}
