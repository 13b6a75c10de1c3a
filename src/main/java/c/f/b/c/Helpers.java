package c.f.b.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.glitch.touch.PlayerCallback;
import app.glitch.touch.TimelineGestureListener;
import app.glitch.touch.TouchRecordListener;
import common.graphics.app.constants.FilterColors;

import id.garrotia.vivaeditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Helpers of the editor and the album screen.
 */
public class Helpers {
    /** The permission dialog, shown at most once at a time. */
    public static Dialog permissionDialog;
    /** The x position where the last glitch button press went down. */
    public static float pressX;

    /** Fills the editor's button row with a button for each glitch kind 1 to 19; holding one records it. */
    public static void addGlitchButtons(Activity activity, PlayerCallback host) {
        LinearLayout stack = activity.findViewById(R.id.buttonEffectContainer);
        // Clears the old buttons, so a repeated call doesn't duplicate the row.
        stack.removeAllViews();
        // Starts at 1 because colour 0 is transparent: 20 colours give 19 buttons, kinds 1 to 19.
        for (int kind = 1; kind < FilterColors.colors.length; kind++) {
            // With a null parent the layout's root params are dropped until addView.
            View button = activity.getLayoutInflater().inflate(R.layout.button_filter, null);
            ImageView overlay = button.findViewById(R.id.clickbtn);
            overlay.setVisibility(View.GONE);
            TextView label = button.findViewById(R.id.filter_text);
            label.setText("Glitch-" + kind);
            button.findViewById(R.id.filter_image).setBackgroundColor(Color.parseColor(FilterColors.colors[kind]));
            // One detector for each button, tied to that button's kind, views and label.
            GestureDetector detector = new GestureDetector(activity, new TimelineGestureListener(host, kind, button, overlay, label));
            button.setOnTouchListener(new TouchRecordListener(overlay, host, kind, label, detector));
            stack.addView(button);
        }
    }

    /** Fresh random data for the glitch stripes. */
    public static float[] stripeData() {
        return random(120);
    }

    /** Fresh random data for the glitch blocks. */
    public static float[] blockData() {
        return random(64);
    }

    private static float[] random(int size) {
        float[] data = new float[size];
        for (int i = 0; i < size; i++) {
            // Math.random gives [0, 1), so every value is below 1. Each call returns new values.
            data[i] = (float) Math.random();
        }
        return data;
    }

    /** A random number in [a, b). */
    public static double randomBetween(double a, double b) {
        // Expects a < b. With a > b the result falls in (b, a], and with a == b it is a.
        return a + Math.random() * (b - a);
    }

    /** One album or video entry of the album screen. */
    public static HashMap<String, String> mediaEntry(String album, String path, String timestamp, String date, String count) {
        // Null arguments are stored as null values.
        HashMap<String, String> entry = new HashMap<>();
        entry.put("album_name", album);
        entry.put("path", path);
        entry.put("timestamp", timestamp);
        entry.put("date", date);
        entry.put("count", count);
        return entry;
    }

    /** The readable date of a date_modified in seconds. */
    public static String readableDate(String dateModified) {
        // Seconds to milliseconds: "1700000000" becomes 1700000000000. Uses the device locale and
        // time zone. A non-numeric string throws NumberFormatException.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(dateModified) * 1000));
    }

    /** The number of videos in the album. */
    public static String videoCount(Context context, String album) {
        // Counts rows whose bucket name equals album. try-with-resources accepts a null cursor,
        // which gives "0".
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "bucket_display_name = ?", new String[]{album}, null)) {
            return String.valueOf(cursor == null ? 0 : cursor.getCount());
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteRecursively(File file) {
        // Children go first because a folder must be empty before delete can remove it. listFiles
        // is null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** The temporary folder of cut videos. */
    public static String videoTempDir(Context context) {
        // Only builds the path; the folder is not created here. thumbTempDir works the same way.
        return new File(context.getCacheDir(), "video_temp").getAbsolutePath();
    }

    /** The temporary folder of thumbnails. */
    public static String thumbTempDir(Context context) {
        return new File(context.getCacheDir(), "thumb_temp").getAbsolutePath();
    }
}
