/*
 * Fills the progress sheet's hint text view and its two button views from a root view, each found
 * by id. Only the hint is cast to TextView, because the buttons are used only as plain View for
 * click listeners. unbind does nothing.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class ReaderProgressFragment_ViewBinding implements Unbinder {
    public ReaderProgressFragment_ViewBinding(ReaderProgressFragment fragment, View view) {
        fragment.mProgressHint = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.reader_progress_hint, "field 'mProgressHint'"), R.id.reader_progress_hint, "field 'mProgressHint'", TextView.class);
        fragment.mNegativeButton = ButterKnifeUtils.findRequiredView(view, R.id.reader_progress_negative, "field 'mNegativeButton'");
        fragment.mPositiveButton = ButterKnifeUtils.findRequiredView(view, R.id.reader_progress_positive, "field 'mPositiveButton'");
    }

    @Override
    public void unbind() {
    }
}
