/*
 * Fills the batch-subscribe dialog's nine view fields from a root view. Each view is found by its
 * id through findRequiredView, whose quoted string names the field in its failure message. The
 * typed fields also pass through castView with their class, so a view of the wrong type fails
 * there as well. unbind does nothing, so all nine fields keep their views after it is called.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class BatchSubscribeDialog_ViewBinding implements Unbinder {
    public BatchSubscribeDialog_ViewBinding(BatchSubscribeDialog dialog, View view) {
        dialog.mSubSum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_sum, "field 'mSubSum'"), R.id.batch_subscribe_sum, "field 'mSubSum'", RadioGroup.class);
        dialog.mConfirm = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_confirm, "field 'mConfirm'"), R.id.batch_subscribe_confirm, "field 'mConfirm'", Button.class);
        // The submit, loading and result layouts are plain View fields and need no cast.
        // subscribeBatch only changes their visibility.
        dialog.mSubmitLayout = ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_submit, "field 'mSubmitLayout'");
        dialog.mLoadingLayout = ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_loading, "field 'mLoadingLayout'");
        dialog.mResultLayout = ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_result, "field 'mResultLayout'");
        dialog.mDisplay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_display, "field 'mDisplay'"), R.id.batch_subscribe_display, "field 'mDisplay'", TextView.class);
        dialog.mButton = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_button, "field 'mButton'"), R.id.batch_subscribe_button, "field 'mButton'", Button.class);
        dialog.mIcon = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_icon, "field 'mIcon'"), R.id.batch_subscribe_icon, "field 'mIcon'", ImageView.class);
        dialog.mHintChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.batch_subscribe_hint_chapter, "field 'mHintChapter'"), R.id.batch_subscribe_hint_chapter, "field 'mHintChapter'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
