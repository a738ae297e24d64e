/*
 * Assigns each bound view field of RechargeSuccessDialog by finding its id under a root view.
 * Plain View fields take the lookup as is, and typed fields wrap it in castView with the expected
 * class. The one-argument constructor uses the window's decor view as root. The dialog itself
 * binds against its inflated content view through the two-argument form.
 */
package com.evbetor.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

public class RechargeSuccessDialog_ViewBinding implements Unbinder {
    public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog rechargeSuccessDialog) {
        // The decor view holds these ids only after the content view has been set, so this form
        // suits only a dialog past setContentView.
        this(rechargeSuccessDialog, rechargeSuccessDialog.getWindow().getDecorView());
    }

    public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog rechargeSuccessDialog, View view) {
        // Fields are assigned in no particular order; each lookup stands alone, and any id absent
        // from the root is reported with the field name given in the string.
        rechargeSuccessDialog.mPositive = ButterKnifeUtils.findRequiredView(view, R.id.dialog_recharge_button_positive, "field 'mPositive'");
        rechargeSuccessDialog.mRecommendGroup = ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
        rechargeSuccessDialog.mDialogRechargeTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'"), R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'", TextView.class);
        rechargeSuccessDialog.mDialogRechargeDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'"), R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'", TextView.class);
        rechargeSuccessDialog.mRecommendTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_title, "field 'mRecommendTitle'"), R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
        rechargeSuccessDialog.mBookListView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recommend_list, "field 'mBookListView'"), R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
        rechargeSuccessDialog.mBannerImageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_banner_cover, "field 'mBannerImageView'"), R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
        rechargeSuccessDialog.mRecommendDescGroup = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recharge_desc_group, "field 'mRecommendDescGroup'"), R.id.dialog_recharge_desc_group, "field 'mRecommendDescGroup'", LinearLayoutCompat.class);
        rechargeSuccessDialog.mDialogRechargeCoin = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'"), R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
