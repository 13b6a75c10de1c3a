/*
 * Selects a filter on click: it writes its fixed index to both the GL filter type and the
 * activity's filter index. The host must be a VideoMainActivity, since it is cast to one.
 */
package app.glitch.touch;

import android.view.View;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

public class ChoiceClickListener implements View.OnClickListener {
    public final VideoEditorHost host;
    public final int index;

    public ChoiceClickListener(VideoEditorHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        VideoMainActivity activity = (VideoMainActivity) host;

        activity.glFilter.type = index;
        activity.filterIndex = index;
    }
}
