/*
 * Fills SignSuccessDialog's view fields by looking up ids under a root view. The recommend title
 * group, recommend title, banner cover and list share ids with the recharge dialog's binding. The
 * positive button and title use the common ids, and the sign day and premium-next texts are added,
 * with no description group or coin line.
 */
package com.evbetor.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
    public SignSuccessDialog_ViewBinding(SignSuccessDialog signSuccessDialog) {
        // Uses the window's decor view as root, which holds these ids only once the dialog's
        // content is set.
        this(signSuccessDialog, signSuccessDialog.getWindow().getDecorView());
    }

    public SignSuccessDialog_ViewBinding(SignSuccessDialog signSuccessDialog, View view) {
        // The positive button and recommend group stay plain View lookups; the rest are cast to
        // TextView, ImageView or RecyclerView.
        signSuccessDialog.mPositive = ButterKnifeUtils.findRequiredView(view, R.id.dialog_common_button_positive, "field 'mPositive'");
        signSuccessDialog.mRecommendGroup = ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
        signSuccessDialog.mDialogCommonTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_common_title, "field 'mDialogCommonTitle'"), R.id.dialog_common_title, "field 'mDialogCommonTitle'", TextView.class);
        signSuccessDialog.mDialogSignDay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_sign_day, "field 'mDialogSignDay'"), R.id.dialog_sign_day, "field 'mDialogSignDay'", TextView.class);
        signSuccessDialog.mPremiumNext = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_sign_premium_next, "field 'mPremiumNext'"), R.id.dialog_sign_premium_next, "field 'mPremiumNext'", TextView.class);
        signSuccessDialog.mRecommendTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_title, "field 'mRecommendTitle'"), R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
        signSuccessDialog.mBannerImageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_banner_cover, "field 'mBannerImageView'"), R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
        signSuccessDialog.mBookListView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_list, "field 'mBookListView'"), R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
