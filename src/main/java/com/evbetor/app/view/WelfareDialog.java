/*
 * Shows a welfare image as a dialog fragment, with tappable action and close areas. showWelfare
 * stores the WelfareInfo and then shows the fragment. onCreateDialog builds a themed dialog that
 * closes on outside touch, onCreateView inflates and binds the layout, and onViewCreated wires the
 * click areas and loads the image from the stored info. onStart sets the window width. The
 * overrides marked SensorsDataInstrumented pass each lifecycle event to FragmentTrackHelper after
 * calling super.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.authorization.LoginActivity;
import com.evbetor.app.widget.AreaClickView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import image.ImageLoader;

import model.WelfareInfo;

import account.AccountHelper;

public class WelfareDialog extends DialogFragment {

    /**
     * Held only in this field and not in fragment arguments. If it is null when the view is
     * created, no click areas or image are set up.
     */
    public WelfareInfo welfare;

    @BindView(R.id.dialog_welfare_cover)
    AreaClickView mWelfareCover;

    @BindView(R.id.dialog_welfare_group)
    View mWelfareGroup;

    public final void showWelfare(FragmentManager fragmentManager, WelfareInfo welfareInfo) {
        this.welfare = welfareInfo;
        // welfare is assigned before show, so it is in place by the time onViewCreated reads it.
        super.show(fragmentManager, "welfare_dialog");
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        // Touching outside the window cancels the dialog, alongside the close area handled below.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_main_welfare, viewGroup, false);
        // The layout is inflated against the container without attaching, as onCreateView
        // requires, then bound so both view fields are set before onViewCreated.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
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
    public final void onStart() {
        super.onStart();
        int i = requireContext().getResources().getDisplayMetrics().widthPixels;
        // The width is 75.2% of the screen, so 1080 px gives 812 px after truncation, and -2 wraps
        // the height. getDialog() is used here, after onCreateDialog has built the dialog.
        getDialog().getWindow().setLayout((int) (((double) i) * 0.752d), -2);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        WelfareInfo welfareInfo = this.welfare;
        if (welfareInfo != null) {
            this.mWelfareCover.setAreaClickListener(new AreaClickView.OnAreaClickListener() {
                @Override
                public final void onBlankClick() {
                }

                @Override
                public final void onActionClick() {
                    boolean z;

                    AccountHelper linkRouter = new AccountHelper();
                    WelfareDialog welfareDialog = WelfareDialog.this;
                    // open reports whether the link was handled, and only a handled link dismisses
                    // the dialog.
                    if (linkRouter.open(welfareDialog.requireContext(), welfareDialog.welfare.link, "")) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        // return keeps the login fallback from also running.
                        welfareDialog.dismiss();
                        return;
                    }

                    // The link was not handled, so the login screen is opened instead
                    Context context = welfareDialog.getContext();
                    // The dialog stays open behind the login screen.
                    welfareDialog.startActivity(new Intent(context, LoginActivity.class));
                }

                @Override
                public final void onCloseClick() {
                    WelfareDialog.this.dismiss();
                }
            }, welfareInfo.actionArea, welfareInfo.closeArea);
            ImageLoader.with(requireContext()).load(this.welfare.imageUrl).placeholder(R.drawable.place_holder_grey).into(this.mWelfareCover);
        }
        // Tracking runs whether or not welfare was set.
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
