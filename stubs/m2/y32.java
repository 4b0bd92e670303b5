// Stand-in for the Google Mobile Ads SDK (obfuscated SDK start); not the real SDK.
package m2;

import android.content.Context;

public class y32 {
    public static final y32 INSTANCE = new y32();

    public static y32 a() {
        return INSTANCE;
    }

    /** Starts the SDK with the app id; settings may be null. */
    public void a(Context context, String appId, Object settings) {
    }
}
