/*
 * Dialog click listener that passes a fixed option number to an OptionSelectedListener, ignoring
 * which button fired.
 */
package ads;

import android.content.DialogInterface;

import app.video.editor.common.ads.OptionSelectedListener;

/**
 * Tells the listener that option 0 was chosen.
 */
public class SelectFirstOptionListener implements DialogInterface.OnClickListener {
    public final OptionSelectedListener listener;
    public final int option;

    public SelectFirstOptionListener(OptionSelectedListener listener) {
        this(listener, 0);
    }

    /**
     * Lets subclasses fix another option number, as SelectSecondOptionListener does with 1.
     */
    protected SelectFirstOptionListener(OptionSelectedListener listener, int option) {
        this.listener = listener;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onSelected(option);
    }
}
