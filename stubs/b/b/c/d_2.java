// Stand-in for AppCompat's AlertDialog (obfuscated b.b.c.d_2); its builder a_2 makes a platform AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class d_2 {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Returns a platform AlertDialog, whereas AppCompat's builder returns its own type.
         */
        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }
}
