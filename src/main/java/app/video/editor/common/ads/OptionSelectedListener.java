package app.video.editor.common.ads;

/**
 * Hears which option of a dialog was chosen.
 */
public interface OptionSelectedListener {
    /**
     * Gets 0 from SelectFirstOptionListener and 1 from SelectSecondOptionListener.
     */
    void onSelected(int option);
}
