/*
 * A VideoView that, once a listener is set, also drives the play/pause button of the
 * VideoPlayActivity given as that listener. Pausing stops the activity's pending progress callback
 * and fades the button in over 500 ms. Starting restarts the activity's progress updates and fades
 * the button out over the same time. Each fade gets an animation listener built from the activity.
 * With no listener set, pause and start act as in a plain VideoView.
 */
package id.garrotia.vivaeditor.glitchvideomaker.Utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.VideoView;

import app.video.events.PauseActivityAnimationListener;
import app.video.events.PlayActivityAnimationListener;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

public class MyVideoView extends VideoView {

    public interface PlayPauseListener {
    }

    public PlayPauseListener playPauseListener;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayPauseListner(PlayPauseListener playPauseListener2) {
        this.playPauseListener = playPauseListener2;
    }

    @Override
    public void pause() {
        super.pause();
        if (this.playPauseListener != null) {
            // The listener must be a VideoPlayActivity; any other PlayPauseListener would throw
            // ClassCastException here.
            VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.playPauseListener;
            Handler handler = videoPlayActivity.handler;
            if (handler != null) {
                Runnable progressRunnable = videoPlayActivity.progressRunnable;
                if (progressRunnable != null) {
                    // Removing the queued runnable keeps progress from updating while playback is
                    // paused; both the handler and the runnable may still be null, so each is
                    // checked.
                    handler.removeCallbacks(progressRunnable);
                }
            }
            // Alpha goes from 0 to 1; with fill-after set, the button stays fully visible once the
            // fade ends.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(500);
            fadeIn.setFillAfter(true);
            videoPlayActivity.playPauseButton.startAnimation(fadeIn);
            fadeIn.setAnimationListener(new PauseActivityAnimationListener(videoPlayActivity));
        }
    }

    @Override
    public void start() {
        super.start();
        if (this.playPauseListener != null) {
            VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.playPauseListener;
            // Progress updates resume first, so the display tracks playback as it starts again.
            videoPlayActivity.restartProgressUpdates();
            // Alpha goes from 1 to 0 and is held at 0 after the fade, so the button stays hidden
            // during playback.
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(500);
            fadeOut.setFillAfter(true);
            videoPlayActivity.playPauseButton.startAnimation(fadeOut);
            fadeOut.setAnimationListener(new PlayActivityAnimationListener(videoPlayActivity));
        }
    }
}
