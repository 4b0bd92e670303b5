// Stand-in for the Google Mobile Ads SDK (obfuscated interstitial ad); not the real SDK.
// A load never fills: the listener, when one is set, hears the no-fill code; nothing is shown.
package h1;

import android.content.Context;

public class i_2 {
    public final a_2 a = new a_2();
    public b_2 listener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** The interstitial's loader. */
    public class a_2 {
        public void a(d_2.a_2 request) {
            if (listener != null) {
                listener.a(c_2.ERROR_CODE_NO_FILL);
            }
        }

        /** Whether an ad is loaded: never. */
        public boolean b() {
            return false;
        }

        /** Shows the loaded ad, when there is one. */
        public void c() {
        }
    }
}
