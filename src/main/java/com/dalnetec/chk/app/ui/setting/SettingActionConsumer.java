/*
 * Handles every settings-screen event through one consumer whose fixed action number picks the
 * behaviour. Action 0 starts an update check, 1 and 10 show and hide the progress indicator, 2 to
 * 4 write cache sizes into text views, 5 and 7 open other screens, and 6, 8 and 9 open dialogs.
 * Any other number treats the received object as a Resource that holds the update result. Each
 * instance stores its activity and action when it is constructed, and accept is later called with
 * the value that the event carries.
 */
package com.dalnetec.chk.app.ui.setting;

import alert.TagColors;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.dialog.FunctionConsumer;
import com.evbetor.app.util.ToastUtil;

import model.VersionInfo;

import resource.ErrorState;
import resource.Resource;
import resource.ResourceStatus;
import resource.SuccessState;

public final class SettingActionConsumer implements qf.g {
    public final int action;
    public final SettingActivity activity;

    public SettingActionConsumer(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void accept(Object object) {
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            // Reached for any action outside 0 to 10; the object must be a Resource, and a status
            // that is neither success nor error is ignored.
            default: {
                Resource resource = (Resource) object;
                int index = SettingActivity.DEFAULT_INDEX;
                ResourceStatus resourceStatus = resource.status;
                if (resourceStatus instanceof SuccessState) {
                    VersionInfo versionInfo = (VersionInfo) resource.data;
                    int latestVersionCode = versionInfo.versionCode;
                    PackageManager packageManager = settingActivity.getPackageManager();
                    int versionCode;
                    try {
                        // A missing package leaves the installed code at 0, so any positive remote
                        // code then counts as newer.
                        versionCode = packageManager.getPackageInfo(settingActivity.getPackageName(), 128).versionCode;
                    }
                    catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        nameNotFoundException.printStackTrace();
                        versionCode = 0;
                    }
                    // Example: installed code 12 and remote code 13 show the dialog, while remote
                    // code 12 falls through to the up-to-date toast.
                    if (latestVersionCode > versionCode) {
                        androidx.appcompat.app.l_2 builder = new androidx.appcompat.app.l_2(settingActivity);
                        builder.a.d = "\u53d1\u73b0\u65b0\u7248\u672c";
                        // The message joins the version name, a fixed text ending in a line break,
                        // and the feature text.
                        StringBuilder message = new StringBuilder();
                        message.append(versionInfo.versionName);
                        message.append(" \u7248\u672c\u65b0\u7279\u6027\uff1a\n");
                        message.append(versionInfo.features);
                        builder.a.f = message.toString();
                        // The first choice hands its work to SettingDialogClickListener with
                        // action 1; the second button gets no listener.
                        builder.d("\u7acb\u5373\u4e0b\u8f7d", new SettingDialogClickListener(settingActivity, 1));
                        builder.b("\u53d6\u6d88", null);
                        Dialog dialog = builder.a();
                        // Touches outside the dialog don't dismiss it, so the user has to pick one
                        // of its buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }
                    ToastUtil.showToast(settingActivity.getApplicationContext(), settingActivity.getString(R.string.message_latest_version));
                    return;
                } else if (resourceStatus instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) resourceStatus;
                    int code = errorState.code;
                    // The error's message and code go to a shared helper together with the
                    // activity.
                    android.support.v4.media.session.a_2.i(settingActivity, errorState.message, code);
                }
                break;
            }
            case 10: 
                // Action 1 shows the indicator again.
                settingActivity.checkUpdateProgress.setVisibility(View.GONE);
                break;
            case 9: {
                int index = SettingActivity.DEFAULT_INDEX;
                // Both confirm dialogs use DialogConfirmListener and differ only in its action: 1
                // here, and 0 for the cache prompt in action 8.
                TagColors.showConfirmDialog(settingActivity, "\u786e\u5b9a\u8981\u5220\u9664\u6240\u6709\u5df2\u7f13\u5b58\u7684\u4e66\u7c4d\u548c\u7ae0\u8282\u6570\u636e\u5417\uff1f", new DialogConfirmListener(settingActivity, 1));
                break;
            }
            case 8: {
                int index = SettingActivity.DEFAULT_INDEX;
                TagColors.showConfirmDialog(settingActivity, settingActivity.getString(R.string.dialog_text_clear_cache), new DialogConfirmListener(settingActivity, 0));
                break;
            }
            case 7: {
                int index = SettingActivity.DEFAULT_INDEX;
                settingActivity.startActivity(new Intent(settingActivity, AboutActivity.class));
                break;
            }
            case 6: 
                settingActivity.flipDialog.show();
                break;
            case 5: {
                int index = SettingActivity.DEFAULT_INDEX;
                settingActivity.startActivity(new Intent(settingActivity, SubscribeSettingActivity.class));
                break;
            }
            case 4: 
                settingActivity.imageCacheSizeView.setText((String) object);
                break;
            case 3: 
                // Shows a fixed zero size rather than using the object.
                settingActivity.bookCacheSizeView.setText("0KB");
                break;
            case 2: 
                // For actions 2 and 4 the object must be the already formatted size string.
                settingActivity.bookCacheSizeView.setText((String) object);
                break;
            case 1: 
                settingActivity.checkUpdateProgress.setVisibility(View.VISIBLE);
                break;
            case 0: {
                // request the latest version and keep the subscription in the view model
                SettingViewModel viewModel = settingActivity.viewModel;
                // The single from checkUpdate is wrapped twice, first with a consumer around
                // UpdateResultNext and then with one around UpdateErrorNext, and the result of f()
                // on the outer wrapper goes to addDisposable.
                io.reactivex.internal.operators.single.e_2 versionSingle = viewModel.repository.checkUpdate();
                UpdateResultNext onVersion = new UpdateResultNext(viewModel);
                FunctionConsumer versionConsumer = new FunctionConsumer(8, onVersion);
                io.reactivex.internal.operators.single.d_2 withVersion = new io.reactivex.internal.operators.single.d_2(versionSingle, versionConsumer, 1);
                UpdateErrorNext onFinish = new UpdateErrorNext(viewModel);
                FunctionConsumer finishConsumer = new FunctionConsumer(0, onFinish);
                viewModel.addDisposable(new io.reactivex.internal.operators.single.d_2(withVersion, finishConsumer, 0).f());
            }
        }
    }
}
