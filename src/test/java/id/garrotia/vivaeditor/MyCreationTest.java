/*
 * Robolectric test of the creations screen: it lists the saved videos newest first without the
 * text file, shares one through a content URI, deletes one after confirmation and drops its
 * connectivity receiver on pause.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import ads.AppDirectories;

import app.video.adapter.VideoStatusAdapter;

import id.garrotia.vivaeditor.glitchvideomaker.activity.MyCreation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * Writes the file's own name as its content, so a shared stream can be matched to the file
     * later.
     */
    private static File video(String name, long modified) throws Exception {
        File file = new File(AppDirectories.photoDir, name);
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Opens the row's overflow menu and calls its item listener directly with the chosen item,
     * since the popup is not actually tapped.
     */
    private static void choose(View more, int item) {
        more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void listsSavedVideosNewestFirstSharesAndDeletes() throws Exception {
        // The static folder outlives the folders of an earlier test in this sandbox.
        AppDirectories.photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VivaEditor");
        // Files.write throws if the folder is missing, so it is created first.
        AppDirectories.photoDir.mkdirs();
        // No active network, so the screen runs offline.
        TestMedia.network().setActiveNetworkInfo(null);
        File older = video("older.mp4", 1_600_000_000_000L);
        File newer = video("newer.mp4", 1_700_000_000_000L);
        // A newer non-video file that must not appear in the list.
        video("notes.txt", 1_800_000_000_000L);
        ActivityController<MyCreation> controller = Robolectric.buildActivity(MyCreation.class).setup();
        MyCreation activity = controller.get();

        View list = activity.findViewById(R.id.pictures_recyclerView);
        // One overflow button per row: two rows, the text file left out, newest first.
        assertEquals(2, TestMedia.views(list, R.id.more).size());
        assertEquals(newer.getPath(), VideoStatusAdapter.items.get(0).path);
        assertEquals(older.getPath(), VideoStatusAdapter.items.get(1).path);

        choose(TestMedia.views(list, R.id.more).get(0), R.id.icShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT; its EXTRA_STREAM URI must carry
        // the app's own provider authority.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(BuildConfig.APPLICATION_ID, shared.getAuthority());
        // Reading the URI back yields the newer file's content, its name.
        try (InputStream in = activity.getContentResolver().openInputStream(shared)) {
            assertEquals("newer.mp4", new String(in.readAllBytes()));
        }

        // The second menu item asks for confirmation; the positive button confirms the delete.
        choose(TestMedia.views(list, R.id.more).get(0), R.id.icShare1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the deletion and the list refresh finish before
        // checking.
        ShadowLooper.idleMainLooper();
        assertFalse(newer.exists());
        assertEquals(1, TestMedia.views(list, R.id.more).size());
        assertEquals("older.mp4", VideoStatusAdapter.items.get(0).name);

        // Offline, the list holds one receiver, which a device without Wi-Fi doesn't crash, until
        // the screen pauses
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Counted through the application, where the receiver is registered; pausing must bring
        // the count to zero.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(change).size());
        TestMedia.connectivityChangeWithoutWifi();
        controller.pause();
        assertEquals(0, shadowOf(activity.getApplication()).getReceiversForIntent(change).size());
    }
}
