/*
 * Runs on the editor's timer messages. Message 1 keeps playback inside the first clip's bounds,
 * moves the timeline to the player position and applies either the held glitch effect or the
 * stored filters. Message 3 shows export progress, and once exporting has ended it hides the
 * loading view and switches the timer back to message 1. The timeline is redrawn after every
 * message.
 */
package app.video.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

public class ProgressHandler extends Handler {

    public final VideoMainActivity activity;

    public ProgressHandler(VideoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        // 1: keep the clip bounds, timeline and effects in step with the player
        if (this.activity.player != null && what == 1 && !this.activity.exporting) {

            if (this.activity.player.m() == true) {

                // Only clip 0's bounds are checked; with mediaClips empty, get(0) throws.
                if (this.activity.player.b() < this.activity.mediaClips.get(0).startTime)
                    this.activity.player.n(this.activity.mediaClips.get(0).startTime);

                if (this.activity.player.b() > this.activity.mediaClips.get(0).endTime) {
                    // Past the clip end, everything is paused and the play button is shown again.
                    this.activity.pauseAll();
                    this.activity.findViewById(R.id.playButton).setVisibility(View.VISIBLE);
                }

                this.activity.timelineView.setCurrentTime(this.activity.player.getCurrentPosition());

                if (this.activity.touching) {
                    // While the screen is touched, the held effect kind is applied and the open
                    // span's end is stretched to the current time.
                    this.activity.applyGlitchEffect(activity.glFilter, activity.heldKind, this.activity.player.getCurrentPosition());

                    this.activity.tempSpan.endMs = this.activity.player.getCurrentPosition();


                } else
                    this.activity.applyFilterAtTime(activity.glFilter, this.activity.player.getCurrentPosition());
            }
        }

        // 3: save progress
        if (msg.what == 3) {
            // Once export has ended, the loading view is hidden only if still showing, and
            // the timer goes back to message 1 just that once.
            if (!this.activity.exporting && this.activity.findViewById(R.id.saveLoadingView).getVisibility() == View.VISIBLE) {
                this.activity.findViewById(R.id.saveLoadingView).setVisibility(View.GONE);

                // This switch happens once, because afterwards the loading view is no longer
                // visible.
                this.activity.timerTask.messageWhat = 1;
            }

            if (this.activity.exporting) {
                ((TextView) this.activity.findViewById(R.id.progressText)).setText(this.activity.saveProgress + "%");
                ((ProgressBar) this.activity.findViewById(R.id.progressBarSave)).setProgress(this.activity.saveProgress);
            }
        }

        // Runs for every message, including message types not handled above.
        this.activity.timelineView.invalidate();
        super.handleMessage(msg);
    }
}
