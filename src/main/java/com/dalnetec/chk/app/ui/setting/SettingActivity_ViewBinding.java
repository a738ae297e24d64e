/*
 * Fills a SettingActivity's view fields from one source view by finding each field through its
 * layout id. Fields the activity uses as widgets are also cast to their type: Toolbar, TextView,
 * SwitchCompat, ProgressBar or Switch. Rows such as about, subscribe, flip animation, cache
 * clearing, update and ad close stay plain views, while the value labels, push switch and progress
 * bar are typed. The one-argument constructor searches the activity window's decor view, so the
 * activity's content view must already be set.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class SettingActivity_ViewBinding implements Unbinder {

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        target.mToolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAbout = ButterKnifeUtils.findRequiredView(source, R.id.setting_about, "field 'mAbout'");
        target.mAutoSubscribe = ButterKnifeUtils.findRequiredView(source, R.id.setting_subscribe, "field 'mAutoSubscribe'");
        target.mFlipAnimation = ButterKnifeUtils.findRequiredView(source, R.id.setting_flip_animation, "field 'mFlipAnimation'");
        target.mFlipValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_flip_value, "field 'mFlipValue'"), R.id.setting_flip_value, "field 'mFlipValue'", TextView.class);
        target.mClearImageCache = ButterKnifeUtils.findRequiredView(source, R.id.setting_clear_image_cache, "field 'mClearImageCache'");
        // The field name mClearBookCahce is used exactly as the activity declares it; renaming it
        // on either side means changing both.
        target.mClearBookCahce = ButterKnifeUtils.findRequiredView(source, R.id.setting_clear_book_cache, "field 'mClearBookCahce'");
        target.mUpdate = ButterKnifeUtils.findRequiredView(source, R.id.setting_update, "field 'mUpdate'");
        // Push receipt is cast to the AppCompat SwitchCompat, while the ad switch below is the
        // framework Switch; the widget at each id has to match the class passed to castView.
        target.mReceivePush = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_receive_push, "field 'mReceivePush'"), R.id.setting_receive_push, "field 'mReceivePush'", SwitchCompat.class);
        target.mCheckUpdateProgress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_check_update_progress, "field 'mCheckUpdateProgress'"), R.id.setting_check_update_progress, "field 'mCheckUpdateProgress'", ProgressBar.class);
        target.mImageCacheSize = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_image_cache_size, "field 'mImageCacheSize'"), R.id.setting_image_cache_size, "field 'mImageCacheSize'", TextView.class);
        target.mBookCacheSize = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_book_cache_size, "field 'mBookCacheSize'"), R.id.setting_book_cache_size, "field 'mBookCacheSize'", TextView.class);
        target.mAdSwitch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.setting_ad_switch, "field 'mAdSwitch'"), R.id.setting_ad_switch, "field 'mAdSwitch'", Switch.class);
        target.mAdClose = ButterKnifeUtils.findRequiredView(source, R.id.setting_close_ad, "field 'mAdClose'");
    }

    @Override
    public void unbind() {
    }
}
