/*
 * Reads the default display's pixel size once, at construction; later size changes are not
 * reflected.
 */
package ads;

import android.app.Activity;
import android.graphics.Point;

/**
 * The screen's size in pixels.
 */
public class ScreenInfo {
    public Point screenSize = new Point();

    public ScreenInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
    }
}
