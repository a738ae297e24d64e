package logging;

import android.util.Log;

/**
 * Formatted log lines through android.util.Log; tree is the same logger under its other name.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final Logger tree = INSTANCE;

    public void log(int priority, String format, Object... args) {
        Log.println(priority, "Logger", String.format(format, args));
    }
}
