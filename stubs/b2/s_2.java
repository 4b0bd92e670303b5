// Stand-in for the Google Mobile Ads SDK (its obfuscated checks and logging); not the real SDK.
package b2;

import android.util.Log;

public class s_2 {
    public static final String TAG = "Ads";

    /** Throws when the object is null, with the given message. */
    public static void a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
