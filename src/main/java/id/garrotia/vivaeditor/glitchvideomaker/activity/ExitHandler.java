package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.util.Log;

/**
 * Runs when the video list is left.
 */
public class ExitHandler {
    public static void handleExit() {
        // Only logs. Leaving the list has no other effect here.
        Log.d("ExitHandler", "leaving the video list");
    }
}
