// Stand-in for the Google Mobile Ads SDK (obfuscated unified native ad); not the real SDK.
package j1;

public abstract class j_2 {
    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Records that the ad was shown. */
    public abstract void i();

    /** Hears each loaded native ad. */
    public interface b_2 {
        void a(j_2 ad);
    }
}
