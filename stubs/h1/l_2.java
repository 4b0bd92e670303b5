// Stand-in for the Google Mobile Ads SDK (obfuscated video options and their builder); not the real SDK.
package h1;

public class l_2 {
    public l_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
        /** Start muted. */
        public boolean a = true;
    }
}
