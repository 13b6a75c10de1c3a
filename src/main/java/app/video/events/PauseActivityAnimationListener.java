package app.video.events;

import android.view.View;
import android.view.animation.Animation;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

/**
 * Keeps the play/pause button visible while it fades in and after.
 */
public class PauseActivityAnimationListener extends PlayActivityAnimationListener {

    public PauseActivityAnimationListener(VideoPlayActivity activity) {
        super(activity);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set visible when the animation ends, so the button stays on screen after fading in.
        this.activity.playPauseButton.setVisibility(View.VISIBLE);
    }
}
