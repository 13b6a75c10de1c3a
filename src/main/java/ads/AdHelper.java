package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Ads: the banner container and the cached interstitial. With no ad server reachable the banner
 * container stays empty and no interstitial is ever cached.
 */
public class AdHelper {
    /**
     * Null whenever no interstitial is cached; AdLoadListener and DismissIntentCallback set and
     * clear it.
     */
    public static c.f.b.b.a.y.a_2 interstitialAd;

    public static void initialize(Activity activity) {
        Log.d("AdHelper", "ads initialized for " + activity.getLocalClassName());
    }

    public static void createBannerAd(Activity activity, LinearLayout container) {
        // Clears earlier views, so repeated calls still leave the container empty.
        container.removeAllViews();
    }
}
