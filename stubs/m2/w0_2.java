// Stand-in for the Google Mobile Ads SDK (obfuscated wrapper of native ad options); not the real SDK.
package m2;

import j1.c_2;

public class w0_2 {
    public final c_2 a;

    public w0_2(c_2 options) {
        this.a = options;
    }
}
