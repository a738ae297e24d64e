/*
 * A cancelable full-screen dialog built from the chk_dialog_sign_rule layout. The constructor
 * inflates the layout and binds the close view; onCreate installs the layout and hooks the close
 * view to a DialogActionClickListener built with this dialog and the value 4.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.common.DialogActionClickListener;

public class WelfareSignRuleDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public final View contentView;
    @BindView(R.id.dialog_rule_close)
    View mCloseView;

    public WelfareSignRuleDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);

        setCancelable(true);

        contentView = getLayoutInflater().inflate(R.layout.chk_dialog_sign_rule, null);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // The listener is attached here, after the constructor has already bound mCloseView, so
        // the field is set by this point.
        mCloseView.setOnClickListener(new DialogActionClickListener(this, 4));
    }
}
