// Stand-in for the Facebook SDK's AppEventsLoggerImpl (d = logEvent, g = log if initialized,
// b() = the analytics executor). Analytics record nothing here.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import com.facebook.s_2;
import java.util.concurrent.Executor;

public class j_2 {
    public j_2(Context context, String applicationId) {
    }

    public static Executor b() {
        return s_2.c();
    }

    public void d(Bundle parameters, String eventName) {
    }

    public void g(Bundle parameters, String eventName) {
    }
}
