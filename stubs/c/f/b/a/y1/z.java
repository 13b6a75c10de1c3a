// Stand-in for ExoPlayer's Util (obfuscated c.f.b.a.y1.z).
package c.f.b.a.y1;

import android.content.Context;
import android.os.Build;

/**
 * The user agent here omits the app version that ExoPlayer adds.
 */
public class z {
    /** DEVICE_DEBUG_INFO. */
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** getUserAgent. */
    public static String t(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + c.f.b.a.k0.a;
    }

    /** constrainValue. */
    public static float g(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
