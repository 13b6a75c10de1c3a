// Stand-in for AndroidX AppCompatActivity (obfuscated b.b.c.g_2), over the platform Activity and ActionBar.
package b.b.c;

import android.app.ActionBar;
import android.view.MenuItem;

public class g_2 extends b.m.b.p {
    private s actionBar;

    /** The action bar, or null when the theme has none. */
    public a B() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null) {
            actionBar = new s(bar);
        }
        return actionBar;
    }

    /** Called by the up button; true when it was handled. */
    public boolean F() {
        return onNavigateUp();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == android.R.id.home && !onOptionsItemSelected(item)) {
            return F();
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
