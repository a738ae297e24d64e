/*
 * A DialogInterface for ReaderActivity whose cancel does nothing and whose dismiss re-hides the
 * system UI on the activity window's decor view.
 */
package group.deny.app.reader;

import android.content.DialogInterface;

import com.evbetor.app.util.ToastUtil;

public final class ReaderDialogInterface implements DialogInterface {
    public final ReaderActivity activity;

    public ReaderDialogInterface(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void dismiss() {
        ToastUtil.hideSystemUi(activity.getWindow().getDecorView());
    }
}
