// Stand-in for the Google Mobile Ads SDK (obfuscated wrapper of a native ad loaded-listener); not the real SDK.
package m2;

import j1.j_2;

public class m3_2 {
    public final j_2.b_2 a;

    public m3_2(j_2.b_2 listener) {
        this.a = listener;
    }
}
