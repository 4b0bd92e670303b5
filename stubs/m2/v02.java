// Stand-in for the Google Mobile Ads SDK (obfuscated wrapper of an ad event listener); not the real SDK.
package m2;

import h1.b_2;

public class v02 {
    public final b_2 a;

    public v02(b_2 listener) {
        this.a = listener;
    }
}
