/*
 * Moves a service to the foreground with a service type, catching the refusal Android can raise
 * when a foreground start is not allowed at that moment.
 */
package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.q_2;

public abstract class ForegroundServiceCompat {

    public static void startForegroundCompat(Service service, int id, Notification notification, int type) {
        try {
            // The typed overload exists from API 29 and the caught exception class from API 31, so
            // this must only be called on API 31 and above; ForegroundTask checks that first.
            service.startForeground(id, notification, type);
        } catch (ForegroundServiceStartNotAllowedException e) {
            // The exception is not rethrown, so the caller carries on as if startForeground had
            // returned normally.
            q_2 log = q_2.a();
            String serviceField = androidx.work.Logger.tagWithPrefix("SystemFgService");
            log.getClass();
        }
    }
}
