/*
 * A loading dialog with a centred window that the back key can cancel but a touch outside cannot.
 * Its text comes from the message field, or from the default loading string when message is null.
 */
package com.dalnetec.chk.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dalnetec.chk.app.R;

public final class LoadingDialog extends Dialog {
    public String message;
    public TextView messageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        messageView = (TextView) findViewById(R.id.dialog_loading_text);
    }

    @Override
    public final void show() {
        // The text is set after super.show() because messageView is looked up in onCreate, which
        // runs during the first show; a message set later takes effect only on the next show.
        super.show();
        final String message = this.message;
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText(R.string.loading_message);
        }
    }

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }
}
