/*
 * A full-width dialog anchored to the bottom of the window, built from the exit layout.
 * benefitsMode chooses which hint groups are visible and which confirm text appears. Each of the
 * three clickable views gets an ExitDialogListener with its own action code, and those listeners
 * pass the result on to confirmCallback.
 */
package com.dalnetec.chk.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnetec.chk.app.R;

public final class ExitDialog extends Dialog {
    public DialogInterface.OnClickListener confirmCallback;
    public Boolean benefitsMode;

    public View titleHintGroup;
    public View titleHint;
    public View textHintGroup;
    public TextView displayText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        titleHintGroup = findViewById(R.id.exit_title_hint_group);
        titleHint = findViewById(R.id.exit_title_hint);
        textHintGroup = findViewById(R.id.exit_text_hint_group);
        displayText = (TextView) findViewById(R.id.exit_display);

        // Window size and gravity are set here, once the content view exists.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // benefitsMode must be set to a non-null value before the dialog is first shown, because
        // it is unboxed here.
        if (benefitsMode) {
            titleHintGroup.setVisibility(View.VISIBLE);
            titleHint.setVisibility(View.GONE);
            textHintGroup.setVisibility(View.VISIBLE);
            // Benefits mode shows the title group and the text-hint group and hides the plain
            // title hint; the other mode does the reverse.
            displayText.setText(getContext().getString(R.string.exit_benefits_confirm));
        } else {
            titleHintGroup.setVisibility(View.GONE);
            titleHint.setVisibility(View.VISIBLE);
            textHintGroup.setVisibility(View.GONE);
            displayText.setText(getContext().getText(R.string.exit_confirm));
        }

        // Action codes are 0 for OK, 1 for cancel and 2 for the text hint group;
        // ExitDialogListener turns them into callback values.
        findViewById(R.id.exit_ok).setOnClickListener(new ExitDialogListener(this, 0));
        findViewById(R.id.exit_cancel).setOnClickListener(new ExitDialogListener(this, 1));
        findViewById(R.id.exit_text_hint_group).setOnClickListener(new ExitDialogListener(this, 2));
    }

    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }
}
