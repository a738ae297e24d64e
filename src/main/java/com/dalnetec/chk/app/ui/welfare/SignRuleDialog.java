/*
 * Dialog whose content view and close button are supplied from outside. Both fields must be set
 * before the dialog is first created, since onCreate uses them and wires the button to a kind 3
 * WelfareClickListener.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class SignRuleDialog extends Dialog {
    public View closeButton;
    public View ruleLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.ruleLayout);
        this.closeButton.setOnClickListener(new WelfareClickListener(this, 3));
    }

    public SignRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
