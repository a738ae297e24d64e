/*
 * Builds one of two settings dialogs, chosen by dialogType. Any type other than 0 builds a bottom
 * picker for the flip animation. Type 0 shows a hint about ads. The fields value and adEnabled
 * must be set before the dialog is created. For the picker, value is the current FlipAnimation.
 * For the ad hint, value is a TextView and adEnabled a Boolean. The type 0 branch does not look up
 * overlayView or verticalTranslationView, so they must be assigned before onCreate.
 */
package com.dalnetec.chk.app.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.bind.DispatchingListener;
import com.dalnetec.chk.app.view.FlipAnimationListener;
import com.evbetor.app.common.config.FlipAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SettingDialog extends Dialog {
    public View overlayView;
    public View translationView;
    public View verticalTranslationView;
    public Object value;
    public Object adEnabled;
    public final int dialogType;

    public SettingDialog ( Context context, int i, int type ) {
        super ( context, i );
        this.dialogType = type;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (dialogType) {
            default:
                super.onCreate(savedInstanceState);
                setContentView ( R.layout.dialog_flip_animation );
                overlayView = findViewById(R.id.flip_animation_overlay);
                translationView = findViewById(R.id.flip_animation_translation);
                verticalTranslationView = findViewById(R.id.flip_animation_translation_vertical);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 80 is
                // Gravity.BOTTOM. The dialog therefore spans the full width at the bottom of the
                // screen.
                getWindow().setLayout(-1, -2);
                getWindow().setGravity (80);
                setCanceledOnTouchOutside(true);
                // Comparing by reference works for enum constants. If value matches no option,
                // none starts checked.
                if (value == FlipAnimation.OVERLAY) {
                    ( (CheckedTextView) overlayView ).setChecked(true);
                }
                else if (value == FlipAnimation.TRANSLATION) {
                    ( (CheckedTextView) translationView ).setChecked(true);
                }
                else if (value == FlipAnimation.TRANSLATION_VERTICAL) {
                    ( (CheckedTextView) verticalTranslationView ).setChecked(true);
                }
                // The first two options use FlipAnimationListener modes 0 and 1. The vertical
                // option is wired through a separate call chain that passes
                // AndroidSchedulers.mainThread and ends in DispatchingListener mode 9.
                overlayView.setOnClickListener ( new FlipAnimationListener ( this, 0 ) );
                translationView.setOnClickListener ( new FlipAnimationListener ( this, 1 ) );
                a.b_2.d ( (CheckedTextView) verticalTranslationView ).b ( AndroidSchedulers.mainThread() ).f ( new DispatchingListener ( this, 9 ) );
                break;
            case 0:
                super.onCreate(savedInstanceState);
                setContentView(verticalTranslationView);
                // adEnabled is unboxed here, so it must be a non-null Boolean. When it is false
                // the overlay shows with the close hint. When it is true the overlay hides and the
                // open hint shows.
                if (!(boolean) adEnabled) {
                    overlayView.setVisibility(View.VISIBLE);
                    ( (TextView) value ).setText(getContext().getString(R.string.ad_close_hint));
                }
                else {
                    overlayView.setVisibility(View.GONE);
                    ( (TextView) value ).setText(getContext().getString(R.string.ad_open_hint));
                }
        }
    }
}
