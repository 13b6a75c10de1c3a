package ads;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the intent once the shown interstitial is dismissed; the ad is then used up.
 */
public class DismissIntentCallback extends c.f.b.b.a.l_2 {
    public final Context context;
    public final Intent intent;

    public DismissIntentCallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void a() {
        // Cleared before the activity starts, so the next screen finds no used-up ad cached.
        AdHelper.interstitialAd = null;
        context.startActivity(intent);
    }
}
