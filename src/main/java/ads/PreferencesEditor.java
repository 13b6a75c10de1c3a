/*
 * Keeps an editor of the private preferences file named after the package; edits persist only
 * after commit or apply.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * An editor of the app's preferences.
 */
public class PreferencesEditor {
    public SharedPreferences.Editor editor;

    public PreferencesEditor(Context context) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    }
}
