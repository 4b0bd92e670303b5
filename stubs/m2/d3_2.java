// Stand-in for the Google Mobile Ads SDK (obfuscated concrete native ad); not the real SDK.
// The SDK never builds one here: only a test builds one and hands it to a loaded-listener.
package m2;

import android.graphics.drawable.Drawable;

import j1.j_2;

public class d3_2 extends j_2 {
    public final String headline, body, callToAction, price, store, advertiser;
    public final Double starRating;
    /** The icon, or null. */
    public final a_2 c;

    public d3_2(String headline, String body, String callToAction, Drawable icon, String price,
                String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon == null ? null : new a_2(icon);
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    @Override public void a() {}
    @Override public String b() { return advertiser; }
    @Override public String c() { return body; }
    @Override public String d() { return callToAction; }
    @Override public String e() { return headline; }
    @Override public String f() { return price; }
    @Override public Double g() { return starRating; }
    @Override public String h() { return store; }
    @Override public void i() {}

    /** A native ad image. */
    public static class a_2 {
        public final Drawable b;

        public a_2(Drawable drawable) {
            this.b = drawable;
        }
    }
}
