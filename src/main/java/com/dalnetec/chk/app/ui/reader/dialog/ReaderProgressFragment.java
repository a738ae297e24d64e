/*
 * Bottom sheet that shows a reading-progress hint with a negative and a positive button.
 * onViewCreated attaches the button listeners and builds the hint from the chapter_id argument,
 * colouring part of the text. onDismiss also dismisses the separate dialog held in the dialog
 * field, if one is set. The remaining overrides only report lifecycle events to the Sensors Data
 * tracker.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.email.bindemail.NegativeClickListener;
import com.dalnetec.chk.app.ui.account.email.changeemail.PositiveClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReaderProgressFragment extends BottomSheetDialogFragment {


    public static final int DEFAULT_VALUE = 0;
    public ProgressListener listener;
    /**
     * Separate dialog that onDismiss closes together with this sheet. Null means there is nothing
     * extra to close.
     */
    public DialogInterface dialog;
    @BindView(R.id.reader_progress_hint)
    TextView mProgressHint;
    @BindView(R.id.reader_progress_negative)
    View mNegativeButton;
    @BindView(R.id.reader_progress_positive)
    View mPositiveButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_reader_progress, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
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
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        mNegativeButton.setOnClickListener(new NegativeClickListener(this, 7));
        mPositiveButton.setOnClickListener(new PositiveClickListener(this, 6));
        SpannableString progressHint = null;
        if (getArguments() != null) {
            // A missing chapter_id inserts an empty string into the hint. With no arguments at
            // all, the hint stays null and the text view is set to no text.
            String progress = getArguments().getString("chapter_id", "");
            progressHint = new SpannableString(getString(R.string.dialog_text_read_progress, progress));
        }
        if (progressHint != null) {
            // Colours the text from index 8 up to 11 characters before the end in 0xFFFFCE90. For
            // a 30-character hint, that covers indices 8 to 18. The hint must have at least 19
            // characters, or the end would fall before the start.
            progressHint.setSpan(new ForegroundColorSpan(0xFFFFCE90), 8, progressHint.length() - 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mProgressHint.setText(progressHint);

        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }


    public interface ProgressListener {
    }
}
