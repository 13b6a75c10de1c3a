// Stand-in for AppCompat's PopupMenu (obfuscated b.b.g.r0), over the platform PopupMenu.
package b.b.g;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class r0 {
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    private final PopupMenu popup;
    /** The menu to fill before showing. */
    public final Menu b;
    /** Shows the popup. */
    public final Shower d = new Shower();
    /** Hears the chosen item. */
    public a_2 e;

    public r0(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
    }

    public class Shower {
        /** Shows the popup at its anchor; true when shown. */
        public boolean f() {
            popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
            popup.show();
            return true;
        }
    }
}
