/*
 * Closes the confirmation dialog when its negative button is pressed; the adapter it is given is
 * not kept.
 */
package app.video.adapter;

import android.content.DialogInterface;

public class CancelClickListener   implements DialogInterface.OnClickListener {

    public CancelClickListener(VideoStatusAdapter videoStatusAdapter) {
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
