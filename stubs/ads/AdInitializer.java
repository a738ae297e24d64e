// Stand-in for the Mobile Ads SDK's start-up from its init content provider; ads load nothing, so it only keeps the application context.
package ads;

import android.content.Context;

public final class AdInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
