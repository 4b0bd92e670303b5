/*
 * Logs under a fixed tag; log() builds its message with String.format, so the format must match
 * args or formatting throws.
 */
package logging;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public void log(String format, Throwable error, Object... args) {
        Log.i(tag, String.format(format, args), error);
    }
}
