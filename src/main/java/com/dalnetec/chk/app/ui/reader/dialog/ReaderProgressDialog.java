/*
 * Dialog fragment that shows a reading-progress hint with negative and positive buttons.
 * onCreateView looks up the three views. onViewCreated then wires the buttons to
 * DialogClickListener instances 0 and 1 and builds the hint from the "chapter_id" argument, so the
 * lookups must come first. onDismiss passes the dismissal on to progressDialog when one is set,
 * and the other callbacks report lifecycle and visibility to the analytics helper.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ads.AdHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dialog.BaseDialogFragment;

import group.deny.app.reader.ReaderDialogInterface;

public class ReaderProgressDialog extends BaseDialogFragment {
    public TextView hintView;
    public View negativeButton;
    public View positiveButton;

    @Nullable
    public AdHelper adHelper;

    /**
     * When this is null, dismissing runs only the superclass logic.
     */
    @Nullable
    public ReaderDialogInterface progressDialog;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reader_progress, container, false);
        hintView = view.findViewById(R.id.reader_progress_hint);
        negativeButton = view.findViewById(R.id.reader_progress_negative);
        positiveButton = view.findViewById(R.id.reader_progress_positive);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // Copying the field to a local makes the null check and the call use the same reference.
        ReaderDialogInterface dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        negativeButton.setOnClickListener(new DialogClickListener(this, 0));
        positiveButton.setOnClickListener(new DialogClickListener(this, 1));

        // Without arguments the hint stays null and the text view is given null, so it shows no
        // text; a missing chapter_id puts an empty string into the message.
        SpannableString hint = null;
        if (getArguments() != null) {
            hint = new SpannableString(getString(R.string.dialog_text_read_progress, getArguments().getString("chapter_id", "")));
        }

        if (hint != null) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xFFFFCE90);
            // The color span runs from character 8 to 11 characters before the end, so the
            // formatted text must be at least 19 characters long. For 30 characters it covers
            // indices 8 to 19. The flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            hint.setSpan(span, 8, hint.length() - 11, 17);
        }
        hintView.setText(hint);

        // Tracking runs after the buttons and hint are set up.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
