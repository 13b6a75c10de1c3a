/*
 * Starts a timed filter span when a finger goes down on an effect control. onDown starts playback
 * if needed, records the player position as the span start under this listener's index, and shows
 * the overlay and the pressed label style. TouchRecordListener closes the span on release, using
 * the state set here on the shared activity.
 */
package app.glitch.touch;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.f.b.a.g1;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

public class TimelineGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Must be a VideoMainActivity, since onDown casts it to one.
     */
    public PlayerCallback host;
    public int index;
    public View view;
    public ImageView overlay;
    public TextView label;

    public TimelineGestureListener(PlayerCallback host, int index,
                                   View view, ImageView overlay, TextView label) {

        super();
        this.host = host;
        this.index = index;
        this.view = view;
        this.overlay = overlay;
        this.label = label;
    }

    @Override
    public boolean onDown(MotionEvent e) {

        Log.d("TAG", "onDown: ");
        // Kept in a shared static field so the release handler can log it next to the release x.
        c.f.b.c.Helpers.pressX = e.getX();

        VideoMainActivity activity = (VideoMainActivity) host;

        // Start playback while the finger is down, unless it is already playing
        if (activity.player.m()) {
            // False tells the release handler to leave playback running when the finger lifts.
            activity.playedByTouch = false;
        } else {
            // Finished playback is moved back to the first clip's trim start before playing again.
            if (activity.player.f() == g1.STATE_ENDED) {
                activity.player.n(activity.mediaClips.get(0).startTime);
            }
            activity.playAll();
            // True makes the release pause the playback that this press started.
            activity.playedByTouch = true;
        }

        // The current position is the span start, held until release.
        long now = activity.player.b();
        // heldStartMs and heldKind are what the release turns into a TimeSegment; tempSpan starts
        // empty at the press, so a press at 1500 ms gives start and end 1500.
        activity.heldStartMs = now;
        activity.heldKind = index;
        activity.touching = true;
        activity.tempSpan.index = index;
        activity.tempSpan.startMs = now;
        activity.tempSpan.endMs = now;

        overlay.setVisibility(View.VISIBLE);
        label.setBackgroundResource(R.drawable.rounded_text_click);

        // The true result becomes the return value of TouchRecordListener.onTouch for the down
        // event, so the view keeps receiving the later events, including the release.
        return true;

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // This and the callbacks below only log and report the event as consumed.
        Log.d("TAG", "onFling: ");

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        Log.i("TAG", "onScroll: ");
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Log.i("TAG", "onLongPress: ");
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.i("TAG", "onDoubleTap: ");

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.i("TAG", "onSingleTapConfirmed: ");

        return true;
    }

}
