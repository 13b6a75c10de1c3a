package app.video.events;

import android.view.View;
import android.view.animation.Animation;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

/**
 * Keeps the play/pause button visible while it fades in and after.
 */
public class PauseActivityAnimationListener implements Animation.AnimationListener {

    public final VideoPlayActivity activity;

    public PauseActivityAnimationListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.playPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.playPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
