/*
 * Ends a held filter span. On finger release or cancel it reads the player position, appends a
 * TimeSegment running from the start that TimelineGestureListener.onDown recorded up to now,
 * pauses playback if the press started it, and resets the hold state. Every other event goes to
 * the gesture detector, which is how onDown gets called.
 */
package app.glitch.touch;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.timeline.TimeSegment;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

public class TouchRecordListener implements View.OnTouchListener {
    public final ImageView overlay;
    public final PlayerCallback host;
    public final TextView label;

    public final int index;
    public final GestureDetector detector;

    public TouchRecordListener(ImageView overlay, PlayerCallback host,
                               int index, TextView label, GestureDetector detector) {
        this.overlay = overlay;
        this.host = host;
        this.index = index;
        this.label = label;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Cancel is handled like release, so an interrupted gesture still records its span and
        // resets the state.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

            Log.e("bbb", "realeased");

            overlay.setVisibility(View.GONE);
            Log.e("motion event x" + motionEvent.getX(), "first x  " + c.f.b.c.Helpers.pressX);

            motionEvent.getX();
            VideoMainActivity activity = (VideoMainActivity) host;

            // Close the span that started when the finger went down
            long now = activity.player.b();
            activity.heldEndMs = now;

            // Records the span as it was opened in onDown.
            activity.filterSpans.add(new TimeSegment(activity.heldKind, activity.heldStartMs, activity.heldEndMs));

            if (activity.playedByTouch) {
                activity.pauseAll();
                activity.findViewById(R.id.playButton).setVisibility(View.VISIBLE);
            }

            // Zero and -1 mark that no span is in progress, until the next onDown fills these
            // fields again.
            activity.heldKind = 0;
            activity.touching = false;
            activity.tempSpan.index = 0;
            activity.tempSpan.startMs = -1;
            activity.tempSpan.endMs = -1;

            label.setBackgroundResource(R.drawable.rounded_text);

            // The release is consumed here and never reaches the detector.
            return true;
        }

        return detector.onTouchEvent(motionEvent);
    }
}
