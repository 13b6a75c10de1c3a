/*
 * Opens the player for the tapped saved-video row by calling the adapter's playVideo with the
 * position captured when the row was bound.
 */
package app.video.adapter;

import android.util.Log;
import android.view.View;

import app.model2.MediaInfo;
import app.timeline.ConnectionUtil;

public class ItemClickListener implements View.OnClickListener   {
    public final VideoStatusAdapter adapter;
    public final MediaInfo mediaInfo;
    public final int position;

    public ItemClickListener(VideoStatusAdapter videoStatusAdapter, MediaInfo mediaInfo, int position) {
        this.adapter = videoStatusAdapter;
        this.mediaInfo = mediaInfo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("ORANGE1", "onBindViewHolder: " + this.mediaInfo.path);

        ConnectionUtil.isOnline(this.adapter.context);
        // playVideo reads the path again from the static list at this position and starts the
        // player with key 1.
        this.adapter.playVideo(this.position);
    }
}
