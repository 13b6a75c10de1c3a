// Stand-in for AppCompat's AlertController; only its parameter holder b_2 (AlertParams) is used.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        /** The message. */
        public CharSequence f;
        /** The positive button's text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** The negative button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
