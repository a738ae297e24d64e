// Stand-in for the Facebook SDK's Logger, under the obfuscated name the code calls it by: it writes
// to the Android log.
package na;

import android.util.Log;
import com.facebook.LoggingBehavior;

public final class d_2 {
    private d_2() {}

    /** Logger.log(behavior, tag, format, args) */
    public static void m(LoggingBehavior behavior, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
