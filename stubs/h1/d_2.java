// Stand-in for the Google Mobile Ads SDK (obfuscated ad request and its builder); not the real SDK.
package h1;

public class d_2 {
    /** What the request was built from. */
    public final a_2 a;

    public d_2(a_2 builder) {
        this.a = builder;
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2(this);
        }
    }
}
