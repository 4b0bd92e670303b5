// Stand-in for the Google Mobile Ads SDK (obfuscated native ad options and their builder); not the real SDK.
package j1;

import h1.l_2;

public class c_2 {
    public static class a_2 {
        /** Video options. */
        public l_2 e;

        public c_2 a() {
            return new c_2();
        }
    }
}
