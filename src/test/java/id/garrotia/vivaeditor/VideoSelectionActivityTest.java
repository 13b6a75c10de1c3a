/*
 * Robolectric tests of VideoSelectionActivity_A, the video picker. The first fills the media
 * store, grants storage permissions, then checks the grid's order, the album list across a reload,
 * and that tapping a video opens VideoMainActivity with its path. The others check that a denied
 * permission result offers the app's settings, and that without any grant the activity finishes.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoSelectionActivity_A;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectionActivityTest {
    @Test
    public void gridShowsVideosNewestFirstAndOpensTheTappedOne() throws Exception {
        // AsyncTasks run at once on the calling thread, so loads started during setup finish
        // within it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String older = TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "old.mp4", "Movies/", 1000, null);
        // The clock moves 10 s between the two inserts, and the grid is expected to show the
        // second one first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        String newer = TestMedia.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "new.mp4", "Movies/", 1000, null);
        // Only the older video exists on disk, as a one-byte file; its folder is expected to
        // become the Movies album.
        new File(older).getParentFile().mkdirs();
        Files.write(Paths.get(older), new byte[]{1});

        ActivityController<VideoSelectionActivity_A> controller = Robolectric.buildActivity(VideoSelectionActivity_A.class).setup();
        VideoSelectionActivity_A activity = controller.get();
        ShadowLooper.idleMainLooper();

        GridView grid = activity.findViewById(R.id.photos_grid_view);
        VideoSelectionActivity_A.PhotoGridAdapter adapter = (VideoSelectionActivity_A.PhotoGridAdapter) grid.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(newer, adapter.items.get(0).get("path"));
        assertEquals(older, adapter.items.get(1).get("path"));
        ListView albums = activity.findViewById(R.id.photo_album_list);
        // The first album entry is expected to carry the fixed name shown.
        assertEquals("0All1PhotosVimory0000", ((VideoSelectionActivity_A.AlbumListAdapter) albums.getAdapter()).data.get(0).get("album_name"));
        // The folder of a video on disk is an album too
        assertEquals("Movies", ((VideoSelectionActivity_A.AlbumListAdapter) albums.getAdapter()).data.get(1).get("album_name"));
        // While a reload runs, the album list keeps what it shows
        List<Runnable> loads = new ArrayList<>();
        // Loads are now queued instead of run, so pause and resume start a reload that is
        // unfinished when the count is first checked.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        controller.pause().resume();
        assertEquals(2, albums.getAdapter().getCount());
        loads.forEach(Runnable::run);
        ShadowLooper.idleMainLooper();
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.album_button).getVisibility());

        activity.findViewById(R.id.album_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, albums.getVisibility());
        // After 500 ms the album list view is visible while albumListVisible is expected to stay
        // false.
        assertFalse(activity.albumListVisible);

        // A fresh view for position 1, the older video; clicking its image should open the editor
        // with that path as uri.
        adapter.getView(1, null, grid).findViewById(R.id.galleryImage).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(older, started.getStringExtra("uri"));
    }

    @Test
    public void aDeniedPermissionOffersTheAppSettings() {
        VideoSelectionActivity_A activity = Robolectric.buildActivity(VideoSelectionActivity_A.class).create().get();
        // Request code 101 with -1, which is PackageManager.PERMISSION_DENIED, for the read
        // permission.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) c.f.b.c.Helpers.permissionDialog;
        assertTrue(dialog.isShowing());
        // The positive button is expected to open this app's details page in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void leavesWithoutStoragePermission() {
        // Robolectric grants no permission unless a test does, so setup ends with the activity
        // finishing.
        VideoSelectionActivity_A activity = Robolectric.buildActivity(VideoSelectionActivity_A.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
