/*
 * One Robolectric test of VideoPlayActivity, started with a video path in pathVideo and 2 as key,
 * with no active network. Because Instagram is not installed, its share button shows a toast and
 * opens the app's store page; back then finishes the activity.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void shareToAMissingAppOpensItsStorePageAndBackFinishes() {
        TestMedia.network().setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("pathVideo", "/sdcard/Movies/out.mp4").putExtra("key", 2);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        // Robolectric's package manager has no Instagram package unless a test adds one, so the
        // share falls back to the store.
        activity.findViewById(R.id.insta).performClick();
        assertEquals("Instagram have not been installed...", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.instagram.android", store.getDataString());

        // A connectivity change on a device without Wi-Fi
        TestMedia.connectivityChangeWithoutWifi();

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
