package ads;

import android.os.Environment;

import java.io.File;

/**
 * Where saved videos go (and the creations screen lists them), and the temporary audio folder.
 */
public class AppDirectories {
    /**
     * Not final: tests point it at a fresh folder for each sandbox.
     */
    public static File photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VivaEditor");
    public static File tempAudioDir = new File(photoDir, ".temp");
}
