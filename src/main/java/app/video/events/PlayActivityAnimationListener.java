/*
 * Keeps the play/pause button shown only while its animation runs, by making it visible at start
 * and removing it at the end.
 */
package app.video.events;

import android.view.View;
import android.view.animation.Animation;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

public class PlayActivityAnimationListener implements Animation.AnimationListener {

    public final VideoPlayActivity activity;

    public PlayActivityAnimationListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.playPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the button's layout space once the animation finishes.
        this.activity.playPauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
