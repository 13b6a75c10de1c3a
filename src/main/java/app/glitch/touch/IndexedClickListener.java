package app.glitch.touch;

import android.view.View;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

/**
 * Applies an aspect ratio on click by reading the entry at its fixed position in a shared choices
 * array and handing it to the activity.
 */
public class IndexedClickListener implements View.OnClickListener {
    public final ChoiceHost host;
    public final int[] choices;
    public final int index;

    public IndexedClickListener(ChoiceHost host, int[] choices, int index) {
        this.host = host;
        this.choices = choices;
        this.index = index;

    }

    @Override
    public final void onClick(View view) {
        // The lookup runs at click time, so an array changed after construction is seen, and index
        // must stay within its bounds.
        int n = choices[index];

        VideoMainActivity activity = (VideoMainActivity) host;
        activity.applyAspectRatio(n);
    }
}
