/*
 * Recolours both buttons of an android.app.AlertDialog when it appears, by being registered as its
 * show listener.
 */
package ads;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Gives the shown dialog's two buttons the app's colour.
 */
public class DialogButtonColors implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        // Any other dialog type fails this cast with a ClassCastException.
        AlertDialog alertDialog = (AlertDialog) dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFF3F51B5);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFF3F51B5);
    }
}
