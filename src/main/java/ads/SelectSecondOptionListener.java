package ads;

import app.video.editor.common.ads.OptionSelectedListener;

/**
 * Tells the listener that option 1 was chosen.
 */
public class SelectSecondOptionListener extends SelectFirstOptionListener {
    public SelectSecondOptionListener(OptionSelectedListener listener) {
        // Keeps the parent's click handling but reports 1 instead of 0.
        super(listener, 1);
    }
}
