package id.garrotia.vivaeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Rows for Robolectric's media provider, and views looked up by id below a root. */
public final class TestMedia {
    /** Inserts a video or audio row and returns the file path the provider gave it. */
    public static String insert(Uri table, String displayName, String relativePath, long durationMs, String artist) {
        ContentValues values = new ContentValues();
        values.put("_display_name", displayName);
        values.put("relative_path", relativePath);
        values.put("duration", durationMs);
        // Same fixed date_modified, in seconds, for every row.
        values.put("date_modified", 1700000000L);
        // Only rows given an artist also get a title and size.
        if (artist != null) {
            values.put("artist", artist);
            values.put("title", displayName);
            values.put("_size", 1L);
        }
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        // The provider fills _data itself, so it is read back from the new row.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(row, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** The device's connectivity, to take it offline or drop a network type. */
    public static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** A connectivity change on a device without Wi-Fi, delivered to the registered receivers. */
    public static void connectivityChangeWithoutWifi() {
        // Removes only the Wi-Fi entry; other network types stay.
        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper; idling it runs the receivers before
        // returning.
        ShadowLooper.idleMainLooper();
    }

    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // The root counts too. Depth-first order gives matches in layout order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
