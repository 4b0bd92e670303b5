// Stand-in for the Google Mobile Ads SDK (obfuscated video options and their builder); not the real SDK.
package h1;

public class l_2 {
    public final boolean startMuted;

    public l_2(a_2 builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        /** Start muted. */
        public boolean a = true;
    }
}
