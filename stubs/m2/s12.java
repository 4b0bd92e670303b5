// Stand-in for the Google Mobile Ads SDK (obfuscated client that makes native ad loader builders); not the real SDK.
package m2;

import android.content.Context;

public class s12 {
    public static final s12 j = new s12();

    public final a_2 b = new a_2();

    public static class a_2 {
        public z12 a(Context context, String adUnitId, i9 adapters) {
            return new z12();
        }
    }
}
