// Stand-in for AppCompat's WindowDecorActionBar (obfuscated b.b.c.s), over the platform ActionBar.
package b.b.c;

import android.app.ActionBar;

public class s extends a {
    /** The platform action bar that shows the title. */
    public final ActionBar g;
    /** True once the app has hidden the bar. */
    public boolean s;

    public s(ActionBar bar) {
        this.g = bar;
    }

    @Override
    public void c(boolean homeAsUp) {
        g.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Shows the bar, or hides it when the app asked for that through s. */
    public void g(boolean animate) {
        if (s) {
            g.hide();
        } else {
            g.show();
        }
    }
}
