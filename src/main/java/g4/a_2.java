package g4;

import android.view.View;

import com.dalnetec.chk.app.ui.setting.feedback.submit.boxing.BoxingPreViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Clicks on the preview screen: kind 0 is the toolbar's back arrow, any other kind the OK button,
 * which returns the selection.
 */
public final class a_2 implements View.OnClickListener {
    public final BoxingPreViewActivity activity;
    public final int kind;

    public a_2(BoxingPreViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.finishWithResult(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
