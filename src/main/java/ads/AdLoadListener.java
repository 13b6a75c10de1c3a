package ads;

import android.util.Log;

/**
 * Keeps a loaded interstitial in AdHelper; a failed load leaves none there.
 */
public class AdLoadListener extends c.f.b.b.a.y.b_2 {
    @Override
    public void a(c.f.b.b.a.y.a_2 ad) {
        AdHelper.interstitialAd = ad;
    }

    @Override
    public void b(String error) {
        Log.d("AdLoadListener", error);
        // Also drops an ad cached earlier, so after any failure the field reads null.
        AdHelper.interstitialAd = null;
    }
}
