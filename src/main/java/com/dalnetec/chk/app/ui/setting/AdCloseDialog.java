/*
 * A cancelable full-screen dialog that inflates and binds its layout in the constructor and
 * installs it in onCreate. onCreate also uses the adOpen flag to choose whether the cancel view is
 * shown and which hint string appears.
 */
package com.dalnetec.chk.app.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;

public class AdCloseDialog extends Dialog {

    public final View contentView;

    /**
     * Fixed at TRUE when the dialog is built, so onCreate hides the cancel view and shows the
     * ad_open_hint string.
     */
    public final Boolean adOpen = Boolean.TRUE;

    @BindView(R.id.dialog_ad_close_cancel)
    View mViewCancel;

    @BindView(R.id.dialog_ad_close_confirm)
    View mViewConfirm;

    @BindView(R.id.dialog_ad_close_hint)
    TextView mViewHint;

    public AdCloseDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);

        setCancelable(true);

        // The layout is inflated with a null parent and bound here, before onCreate, so the
        // @BindView fields are set as soon as the dialog exists; onCreate only attaches this view.
        contentView = getLayoutInflater().inflate(R.layout.chk_dialog_ad_close, null);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        if (!adOpen) {
            mViewCancel.setVisibility(View.VISIBLE);
            mViewHint.setText(getContext().getString(R.string.ad_close_hint));
        } else {
            mViewCancel.setVisibility(View.GONE);
            mViewHint.setText(getContext().getString(R.string.ad_open_hint));
        }
    }
}
