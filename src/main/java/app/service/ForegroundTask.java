/*
 * run dispatches on kind. In the service case, the foreground call is chosen by SDK level and
 * given the stored id, notification and type. In the zoom case, each run advances the scroller and
 * pans the view's matrix by the distance moved since the previous step. It then reposts itself for
 * the next animation frame, so the fling plays out frame by frame until the scroller stops.
 */
package app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import scroll.ScrollerHolder;
import zoom.ZoomView;

/**
 * Kind 0 moves a service to the foreground; kind 1 performs one fling step on a zoom view.
 * In kind 1, startId and flags hold the last scroller position.
 */
public final class ForegroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * In kind 0 these hold the notification id and the foreground service type.
     */
    public int startId;
    public int flags;


    public ForegroundTask(SystemForegroundService context, int id, Notification notification, int type) {
        this.kind = 0;
        this.target = context;
        this.startId = id;
        this.payload = notification;
        this.flags = type;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch(this.kind) {
            case 0: {
                // API 31 and above go through the wrapper that catches the not-allowed exception.
                // API 29 and 30 use the typed call. Older versions use untyped startForeground,
                // since the typed overload arrived in API 29.
                if (Build.VERSION.SDK_INT >= 31) {
                    int id = this.startId;
                    Notification notification = (Notification)payload;
                    SystemForegroundService service = (SystemForegroundService)target;
                    ForegroundServiceCompat.startForegroundCompat((Service)service, id, notification, this.flags);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundServiceApi29.startForegroundWithType((Service)((SystemForegroundService)target), this.startId, (Notification)payload, this.flags);
                } else {
                    ((SystemForegroundService)target).startForeground(this.startId, (Notification)payload);
                }
                break;
            } default: {
                // Any kind other than 0 lands here, and payload must then be a ScrollerHolder.
                ScrollerHolder holder = (ScrollerHolder)payload;
                if (!holder.scroller.isFinished()) {
                    ZoomView zoomView = (ZoomView)target;
                    View view = zoomView.getTargetView();
                    // When the zoom view has no target view, or computeScrollOffset reports the
                    // animation done, nothing is reposted and the loop ends.
                    if (view != null && holder.scroller.computeScrollOffset()) {
                        int currX = holder.scroller.getCurrX();
                        int currY = holder.scroller.getCurrY();
                        boolean debug = ZoomView.debug;
                        int lastX = this.startId;
                        int lastY = this.flags;
                        // Translates by last minus current position, so content moves opposite to
                        // the scroller. Example: last (0, 0) and current (30, -10) give
                        // postTranslate(-30, 10).
                        zoomView.panMatrix.postTranslate(lastX - currX, lastY - currY);
                        zoomView.applyMatrix(zoomView.getCombinedMatrix());
                        // Saving the current position makes the next frame move only by the new
                        // change. In kind 1 both fields begin at 0, so the first delta is measured
                        // from (0, 0).
                        this.startId = currX;
                        this.flags = currY;
                        // Reposting for the next animation frame repeats this step until the
                        // scroller finishes.
                        view.postOnAnimation(this);
                    }
                }
                break;
            }
        }
    }

    public ForegroundTask(ZoomView zoomView, Context context) {
        this.kind = 1;
        this.target = zoomView;
        this.payload = new ScrollerHolder(context);
    }
}
