package ads;

import android.content.DialogInterface;

import app.video.editor.common.ads.OptionSelectedListener;

/**
 * Tells the listener that option 1 was chosen.
 */
public class SelectSecondOptionListener implements DialogInterface.OnClickListener {
    public final OptionSelectedListener listener;

    public SelectSecondOptionListener(OptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onSelected(1);
    }
}
