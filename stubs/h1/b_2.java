// Stand-in for the Google Mobile Ads SDK (obfuscated ad event listener); not the real SDK.
package h1;

public abstract class b_2 {
    /** Called when the ad is closed. */
    public void a() {
    }

    /** Called when a load fails, with the error code. */
    public void a(int errorCode) {
    }
}
