/*
 * Robolectric checks of aspect-ratio sizing, filter lookup by time, timeline drag clamping and
 * frame scaling, driving fields and methods directly.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import app.timeline.BitmapScaler;
import app.timeline.TimeSegment;

import com.templatemela.startpointseekbar.player.GPUPlayerView;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;
import id.garrotia.vivaeditor.glitchvideomaker.customview.GlitchVideoTimelineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A bare editor with only filter, preview view and source size set, enough for these methods.
     */
    private VideoMainActivity editor(int videoWidth, int videoHeight) {
        VideoMainActivity activity = new VideoMainActivity();
        activity.glFilter = new c.g.a.c.b_2(context);
        activity.previewView = new GPUPlayerView(context, null);
        activity.videoWidth = videoWidth;
        activity.videoHeight = videoHeight;
        return activity;
    }

    @Test
    public void aspectRatiosSetTheOutputSizeAndLetterboxTheOverflowingSide() {
        VideoMainActivity activity = editor(1920, 1080);
        // Choice 1 keeps the original ratio: 1920 by 1080 becomes 1280 by 720, unscaled.
        activity.applyAspectRatio(1);
        assertEquals(1280, activity.outputWidth);
        assertEquals(720, activity.outputHeight);
        assertEquals(1f, activity.scaleX, 0f);
        assertEquals(1f, activity.scaleY, 0f);

        // Choice 2 is 1:1: a 720 square, with glFilter.p at 0.5625, which is 1080/1920.
        activity.applyAspectRatio(2);
        assertEquals(720, activity.outputWidth);
        assertEquals(720, activity.outputHeight);
        assertEquals(0.5625f, activity.glFilter.p, 1e-6f);
        assertEquals(1f, activity.glFilter.o, 0f);

        // Choice 7 is 4:5: 720 wide gives 900 high.
        activity.applyAspectRatio(7);
        assertEquals(720, activity.outputWidth);
        assertEquals(900, activity.outputHeight);

        activity = editor(1080, 1920);
        // Choice 3 is 16:9 on a portrait video; scaleX 0.31640625 is 0.5625 times 9/16.
        activity.applyAspectRatio(3);
        assertEquals(1280, activity.outputWidth);
        assertEquals(0.31640625f, activity.scaleX, 1e-6f);
        assertEquals(1f, activity.scaleY, 0f);
    }

    @Test
    public void theNewestSpanWinsAndItsBoundsAreExclusive() {
        VideoMainActivity activity = editor(1920, 1080);
        // The spans overlap from 1000 to 2000 ms, where the later one in the list must win.
        activity.filterSpans = new ArrayList<>(Arrays.asList(new TimeSegment(5, 0, 2000), new TimeSegment(7, 1000, 3000)));
        c.g.a.c.b_2 filter = activity.glFilter;
        activity.applyFilterAtTime(filter, 1500);
        assertEquals(7, filter.q);
        activity.applyFilterAtTime(filter, 500);
        assertEquals(5, filter.q);
        // 3000 is the second span's end and 0 the first span's start; neither counts, so the kind
        // falls back to 0.
        activity.applyFilterAtTime(filter, 3000);
        assertEquals(0, filter.q);
        activity.applyFilterAtTime(filter, 0);
        assertEquals(0, filter.q);
    }

    @Test
    public void timelineDragsClampTimeAndTrims() {
        GlitchVideoTimelineView timeline = new GlitchVideoTimelineView(context, null);
        timeline.viewWidth = 600;
        BitmapScaler clip = new BitmapScaler(context, "");
        clip.endTime = clip.outMs = 10000;
        timeline.setMediaList(new ArrayList<>(Arrays.asList(clip)));
        // With a 600-pixel view and one 10000 ms clip, each dragged pixel is worth 100 ms in this
        // setup.
        timeline.touchStart = new PointF(300, 0);

        // Mode 3 moves time against the finger: 20 pixels left adds 2000 to 5000; 100 right gives
        // -5000, clamped to 0.
        timeline.dragMode = 3;
        timeline.dragStartTime = 5000;
        timeline.dragTo(280);
        assertEquals(7000, timeline.currentTime);
        timeline.dragTo(400);
        assertEquals(0, timeline.currentTime);

        timeline.dragMode = 1;
        timeline.dragOrigin = 0;
        // Mode 1 trims the start: +20 pixels is 2000 ms; -200 and +200 clamp to 0 and 10000.
        timeline.dragTo(320);
        assertEquals(2000, clip.startTime);
        timeline.dragTo(100);
        assertEquals(0, clip.startTime);
        timeline.dragTo(500);
        assertEquals(10000, clip.startTime);
        // Puts the start back at 2000, the floor for the end trim below.
        timeline.dragTo(320);

        timeline.dragMode = 2;
        timeline.dragOrigin = 10000;
        // Mode 2 trims the end: -50 pixels gives 5000; +100 clamps to 10000, -300 to the 2000
        // start.
        timeline.dragTo(250);
        assertEquals(5000, clip.endTime);
        timeline.dragTo(400);
        assertEquals(10000, clip.endTime);
        timeline.dragTo(0);
        assertEquals(2000, clip.endTime);
    }

    @Test
    public void aFrameAlreadyAtTheStripHeightIsKept() {
        // A frame already 200 high must come back unrecycled with that height.
        Bitmap frame = new BitmapScaler(context, "").scale(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        assertFalse(frame.isRecycled());
        assertEquals(200, frame.getHeight());
    }
}
