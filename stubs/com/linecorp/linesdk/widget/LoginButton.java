// Stand-in for the LINE SDK's LoginButton (i, j = its click handlers; j hands the click on to the
// app's own listener).
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LoginButton extends TextView {
    public LoginButton(Context context) {
        super(context);
    }

    public static void i(LoginButton button, View view) {
    }

    public static void j(LoginButton button, View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
