/*
 * Robolectric tests that drive VideoMainActivity through its views and then read its fields. build
 * registers fake media data for a clip path and puts that path in the intent as the "uri" extra.
 * open also runs setup, so most tests start from a visible activity. ShadowLooper advances the
 * paused main looper's clock so timed work runs. Only the save test writes a real clip, using an
 * external ffmpeg binary.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.timeline.TimeSegment;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;
import id.garrotia.vivaeditor.glitchvideomaker.customview.GlitchVideoTimelineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoMainActivityTest {
    /**
     * A fresh folder per test. Most tests never write the clip file there, since the shadow
     * retriever answers from the data registered in build.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private ActivityController<VideoMainActivity> open(String path) {
        return build(path).setup();
    }

    /**
     * Returns the controller before any lifecycle call, so a test can step through create, start
     * and resume itself.
     */
    private ActivityController<VideoMainActivity> build(String path) {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path));
        // The shadow looks metadata up by DataSource, so the activity must open this same path for
        // it to be found. The 3000 is the clip's endTime checked in the first test.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        for (long time : new long[]{0, 1}) {
            ShadowMediaMetadataRetriever.addFrame(source, time, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMainActivity.class).putExtra("uri", path);
        return Robolectric.buildActivity(VideoMainActivity.class, intent);
    }

    /**
     * Sends one event at (10, 10) with down and event time both now. A glitch press is a DOWN call
     * and an UP call, with looper time advanced between them.
     */
    private static void tap(View target, int action) {
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /**
     * Clicks each child of the bottom bar whose text equals title. A title that matches nothing
     * clicks nothing, and a child that is not a TextView throws ClassCastException.
     */
    private static void tab(VideoMainActivity activity, String title) {
        ViewGroup nav = activity.findViewById(R.id.bottomNavEdit);
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (title.contentEquals(((android.widget.TextView) nav.getChildAt(i)).getText())) {
                nav.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void holdingAGlitchRecordsItsSpanAndTheTabsEditTheClip() {
        File clip = new File(temp.getRoot(), "clip.mp4");
        VideoMainActivity activity = open(clip.getPath()).get();
        assertEquals(3000, activity.mediaClips.get(0).endTime);
        assertTrue(activity.mediaClips.get(0).bitmap.getWidth() > 0);
        assertTrue(activity.player.m());

        ViewGroup buttons = activity.findViewById(R.id.buttonEffectContainer);
        // The panel shown at start has 19 buttons, Effect shows 13 and Ratio 7, so each count
        // confirms which panel is up.
        assertEquals(19, buttons.getChildCount());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        tap(buttons.getChildAt(2), MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Child index 2 is expected to give 3, here and as the span's index below.
        assertEquals(3, activity.glFilter.q);
        assertTrue(activity.tempSpan.endMs > activity.tempSpan.startMs);
        tap(buttons.getChildAt(2), MotionEvent.ACTION_UP);
        assertEquals(1, activity.filterSpans.size());
        TimeSegment span = activity.filterSpans.get(0);
        assertEquals(3, span.index);
        // The press lasted 500 ms of looper time; the 400 bound leaves slack.
        assertTrue(span.endMs - span.startMs >= 400);

        tab(activity, "Effect");
        assertEquals(13, buttons.getChildCount());
        buttons.getChildAt(5).performClick();
        // Here child index 5 is expected to give 5, unlike the glitch row, where index 2 gave 3.
        assertEquals(5, activity.glFilter.type);
        assertEquals(5, activity.filterIndex);

        tab(activity, "Ratio");
        assertEquals(7, buttons.getChildCount());
        buttons.getChildAt(2).performClick();
        assertEquals(1280, activity.outputWidth);
        assertEquals(720, activity.outputHeight);

        tab(activity, "Edit");
        GlitchVideoTimelineView timeline = activity.findViewById(R.id.timelineView);
        assertEquals(GlitchVideoTimelineView.TimelineMode.TRIM, timeline.getMode());
        // A touch before the handles are first drawn scrubs.
        tap(timeline, MotionEvent.ACTION_DOWN);
        tap(timeline, MotionEvent.ACTION_UP);
        timeline.setCurrentTime(0);
        // Drawing, even on a Canvas with no bitmap, gives startHandle a position for the drag
        // below.
        timeline.draw(new Canvas());
        int x = timeline.startHandle.centerX(), y = timeline.startHandle.centerY();
        long now = SystemClock.uptimeMillis();
        // Drags from the start handle's centre 5 px to the right; all three events share one
        // timestamp.
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + 5, y, 0));
        long trimStart = activity.mediaClips.get(0).startTime;
        assertTrue(trimStart > 0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(activity.player.b() >= trimStart);

        // Pressed once the clip has played to its end, a glitch replays it from the trim start.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // 3000 ms more of looper time covers the whole 3000 ms clip, after which player.f() is
        // expected to be 4.
        assertEquals(4, activity.player.f());
        tab(activity, "Glitch");
        tap(buttons.getChildAt(2), MotionEvent.ACTION_DOWN);
        assertTrue(activity.player.m());
        assertEquals(trimStart, activity.tempSpan.startMs);
    }

    @Test
    public void pickingAnAudioRowLoadsItAsTheSoundtrack() {
        // The returned string is later expected as the loaded soundtrack's uri.
        String song = TestMedia.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "Music/", 2000, "Band");
        VideoMainActivity activity = open(new File(temp.getRoot(), "clip.mp4").getPath()).get();
        tab(activity, "Audio");
        View panel = activity.findViewById(R.id.fragmentAudio);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // One click on the first row's play button makes previewPlayer.a() true, and a second
        // makes it false.
        View preview = TestMedia.views(panel, R.id.imagePlayButton).get(0);
        preview.performClick();
        assertTrue(activity.previewPlayer.a());
        preview.performClick();
        assertFalse(activity.previewPlayer.a());
        ((View) TestMedia.views(panel, R.id.titleText).get(0).getParent().getParent()).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(activity.audioLoaded);
        assertEquals(song, activity.audioUri.toString());
        assertEquals(activity.audioPlayer, activity.timelineCallback.audioPlayer);
        // player.A is expected to be 0 while the song is loaded and 1 again once it is removed.
        assertEquals(0f, activity.player.A, 0f);

        // Tapped again, the tab takes the soundtrack off: the video is heard and the picker opens
        // the next time.
        tab(activity, "Audio");
        assertFalse(activity.audioLoaded);
        assertEquals(1f, activity.player.A, 0f);
        activity.playAll();
        assertFalse(activity.audioPlayer.m());
        tab(activity, "Audio");
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void anAudioRowWithNoPathIsLeftOut() {
        // Every query on the "media" authority gets these two rows in this order, whatever the
        // selection. MatrixCursor throws unless the activity asks for exactly seven columns.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(projection);
                // The seventh column is null here and a path in the next row; only the row with a
                // path is expected in the list.
                rows.addRow(new Object[]{1, "lost.mp3", 1000, 1, "Band", "lost", null});
                rows.addRow(new Object[]{2, "song.mp3", 1000, 1, "Band", "song", "/sdcard/Music/song.mp3"});
                return rows;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        VideoMainActivity activity = open(new File(temp.getRoot(), "clip.mp4").getPath()).get();
        List<View> titles = TestMedia.views(activity.findViewById(R.id.fragmentAudio), R.id.titleText);
        assertEquals(1, titles.size());
        assertEquals("song.mp3", ((TextView) titles.get(0)).getText().toString());
    }

    @Test
    public void theEditorRunsOneTimerAndLeavesNothingRegistered() {
        TestMedia.network().setActiveNetworkInfo(null);
        // Stops after create so the executor made there can be captured before start and resume.
        ActivityController<VideoMainActivity> controller = build(new File(temp.getRoot(), "clip.mp4").getPath()).create();
        ScheduledExecutorService first = controller.get().timerExecutor;
        VideoMainActivity activity = controller.start().resume().visible().get();
        // The executor captured after create is expected to be shut down once the activity is
        // visible.
        assertTrue(first.isShutdown());

        // A connectivity change on a device without Wi-Fi
        TestMedia.connectivityChangeWithoutWifi();

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // After destroy, no receiver may be left registered on the application, including any tied
        // to the connectivity change above.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void saveExportsTheClipAndOpensThePlayer() throws Exception {
        File clip = new File(temp.getRoot(), "clip.mp4");
        // Needs ffmpeg on the path. It overwrites clip with a one-second 320x180 test pattern at
        // 10 fps and sends its output to a log file.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=320x180:rate=10",
                "-pix_fmt", "yuv420p", clip.getPath()).redirectErrorStream(true).redirectOutput(new File(temp.getRoot(), "log")).start();
        assertEquals(0, ffmpeg.waitFor());
        ActivityController<VideoMainActivity> controller = open(clip.getPath());
        VideoMainActivity activity = controller.get();
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveLoadingView).getVisibility());

        // Export runs off the main thread. The test sleeps in real time for up to 600 rounds of
        // 100 ms, idling the main looper each round, and stops once the activity finishes.
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The player is expected to receive a non-empty exported file in pathVideo, distinct from
        // the input.
        File saved = new File(started.getStringExtra("pathVideo"));
        assertTrue(saved.length() > 0);
        assertNotEquals(clip, saved);
        controller.pause().stop().destroy();
    }
}
