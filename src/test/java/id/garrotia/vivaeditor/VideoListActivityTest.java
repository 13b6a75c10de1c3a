/*
 * Robolectric test of the device video list: rows from the media provider show formatted
 * durations, a tap opens the editor with the video path, and the connectivity receiver is gone
 * after destroy.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoListActivity_A;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Test
    public void showsDeviceVideosWithDurationsAndOpensTheTappedOne() {
        // No active network, so the list starts offline.
        TestMedia.network().setActiveNetworkInfo(null);
        // Rows of 125000 and 600000 ms; the provider's returned path for the first is kept to
        // compare with the editor's extra.
        String first = TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", "Movies/", 125000, null);
        TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", "Movies/", 600000, null);
        ActivityController<VideoListActivity_A> controller = Robolectric.buildActivity(VideoListActivity_A.class).setup();
        VideoListActivity_A activity = controller.get();

        View list = activity.findViewById(R.id.rvVideoList);
        List<View> durations = TestMedia.views(list, R.id.ivduration);
        assertEquals(2, durations.size());
        // 125000 ms is 2 minutes 5 seconds, 600000 ms is 10 minutes.
        assertEquals("2:05", ((TextView) durations.get(0)).getText().toString());
        assertEquals("10:00", ((TextView) durations.get(1)).getText().toString());

        TestMedia.views(list, R.id.cardItem).get(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMainActivity.class.getName(), started.getComponent().getClassName());
        // The uri extra carries the file path from the provider's _data column, not a content URI.
        assertEquals(first, started.getStringExtra("uri"));

        // Offline, the list registers one receiver, which a device without Wi-Fi doesn't crash
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(change).size());
        TestMedia.connectivityChangeWithoutWifi();

        // Selecting the home item must finish the activity.
        activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // Only after the full pause, stop, destroy sequence is the receiver count checked, so any
        // of these steps may remove it.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(activity.getApplication()).getReceiversForIntent(change).size());
    }
}
