/*
 * Fills the views of a subscription dialog: a submit button, a checkbox, summary, hint, title,
 * price and surplus labels, a batch button and a divider. Each field is resolved by id with
 * findRequiredView and then cast to its declared type, with the field's name given as a label. The
 * one-argument constructor binds against the dialog's window and passes to the two-argument one,
 * which does all the lookups.
 */
package com.dalnetec.chk.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

import elritix.io.component.widget.IconTextView;

public class SubscribeDialog_ViewBinding implements Unbinder {
    public SubscribeDialog_ViewBinding(SubscribeDialog target) {
        // The decor view is the root of the dialog's window, so the dialog's content must already
        // be set there for these ids to be present.
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
        View submitView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_submit, "field 'mButton'");
        target.mButton = ButterKnifeUtils.castView(submitView, R.id.subscribe_submit, "field 'mButton'", TextView.class);
        View checkBoxView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_checkbox, "field 'mCheckBox'");
        target.mCheckBox = ButterKnifeUtils.castView(checkBoxView, R.id.subscribe_checkbox, "field 'mCheckBox'", AppCompatCheckBox.class);
        View summaryView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_summary, "field 'mAbstract'");
        target.mAbstract = ButterKnifeUtils.castView(summaryView, R.id.subscribe_summary, "field 'mAbstract'", TextView.class);
        View batchButtonView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_batch_button, "field 'mBatchButton'");
        // The batch button is cast to IconTextView, not a plain TextView, so the view under this
        // id must keep that type.
        target.mBatchButton = ButterKnifeUtils.castView(batchButtonView, R.id.subscribe_batch_button, "field 'mBatchButton'", IconTextView.class);
        View hintView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_hint, "field 'mHint'");
        target.mHint = ButterKnifeUtils.castView(hintView, R.id.subscribe_hint, "field 'mHint'", TextView.class);
        View titleView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_title, "field 'mTitle'");
        target.mTitle = ButterKnifeUtils.castView(titleView, R.id.subscribe_title, "field 'mTitle'", TextView.class);
        View displayPriceView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_display_price, "field 'mDisplayPrice'");
        target.mDisplayPrice = ButterKnifeUtils.castView(displayPriceView, R.id.subscribe_display_price, "field 'mDisplayPrice'", TextView.class);
        View displaySurplusView = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_display_surplus, "field 'mDisplaySurplus'");
        target.mDisplaySurplus = ButterKnifeUtils.castView(displaySurplusView, R.id.subscribe_display_surplus, "field 'mDisplaySurplus'", TextView.class);
        // The divider is kept as a plain View, so it is found but never cast.
        target.mDivider = ButterKnifeUtils.findRequiredView(source, R.id.subscribe_batch_button_divider, "field 'mDivider'");
    }

    /**
     * Empty: the dialog's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
