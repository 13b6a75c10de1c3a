package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoListActivity_A;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Test
    public void showsDeviceVideosWithDurationsAndOpensTheTappedOne() {
        String first = TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", "Movies/", 125000, null);
        TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", "Movies/", 600000, null);
        VideoListActivity_A activity = Robolectric.buildActivity(VideoListActivity_A.class).setup().get();

        View list = activity.findViewById(R.id.rvVideoList);
        List<View> durations = TestMedia.views(list, R.id.ivduration);
        assertEquals(2, durations.size());
        assertEquals("2:05", ((TextView) durations.get(0)).getText().toString());
        assertEquals("10:00", ((TextView) durations.get(1)).getText().toString());

        TestMedia.views(list, R.id.cardItem).get(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(first, started.getStringExtra("uri"));

        activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
