// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated c.f.b.b.a.y.a_2), an ad service that is
// not rebuilt: no ad server is reachable, so every load fails.
package c.f.b.b.a.y;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    /** Loads an ad for the unit id; the callback hears the result. */
    public static void a(Context context, String adUnitId, c.f.b.b.a.e_2 request, b_2 callback) {
        // Fails before the call returns, unlike the SDK.
        callback.b("No fill: no ad server");
    }

    /** Shows the ad. */
    public abstract void d(Activity activity);

    /** Sets the callback told when the ad is dismissed. */
    public abstract void b(c.f.b.b.a.l_2 callback);
}
