/*
 * Finishes a save once the filtered render has completed. With no audio chosen, it opens the
 * rendered file in VideoPlayActivity with key 2 and closes the editor. With audio, it runs an
 * ffmpeg command that joins the rendered video and the chosen audio into a timestamped file in
 * AppDirectories.photoDir, and opens that file only if the command returns 0. Exporting is cleared
 * first, so the progress handler hides the loading view on its next message 3.
 */
package app.video.events;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;

import ads.AppDirectories;

import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveVideoCallback implements c.g.a.b.d_2.b_2 {

    public final VideoMainActivity activity;
    public final c.g.a.c.b_2 filter;

    public SaveVideoCallback(VideoMainActivity activity, c.g.a.c.b_2 filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void a() {
        Log.e("eeeeeeeeeeeeeeeeee", "savevideo.......onCompleted...............   ");
        this.activity.exporting = false;
        if (this.activity.audioUri != null) {


            File video = new File(this.activity.outputPath);
            File audio = new File(this.activity.audioUri.toString());
            // Names change once per second, so two saves within the same second get the same
            // output path.
            String timeStamp = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date());
            String imageFileName = "video_" + timeStamp + ".mp4";
            final String outputVideoPath = new File(AppDirectories.photoDir, imageFileName).getAbsolutePath();

            // copy the rendered video stream, encode the chosen audio as AAC and stop at the shorter input
            String afterFinalcmd[] = new String[]{"-i", video.getPath(), "-i", audio.getPath(), "-c:v", "copy", "-c:a", "aac", "-map", "0:v:0", "-map", "1:a:0", "-shortest", outputVideoPath};
            int ffmpegInit = c.c.a.a_2.a;
            // The return code picks the branch below: 0 opens the player, 255 is logged as a
            // cancel, and any other value shows a toast.
            long returnCode = Config.a(0L, afterFinalcmd);

            // Only success leaves the screen; on cancel or failure the user stays on the editor, and
            // a failure is shown in a toast.
            if (returnCode == 0L) {
                Intent i = new Intent(this.activity, VideoPlayActivity.class);
                i.putExtra("pathVideo", outputVideoPath);
                // Key 2 tells the player it came from a save, while the saved-video list uses key
                // 1.
                i.putExtra("key", 2);
                this.activity.startActivity(i);
                this.activity.finish();
                Log.d("AASSAVE", "complete save");
                Log.e("mobile-ffmpeg", "Command execution completed successfully.");
            } else if (returnCode == 255L) {
                Log.e("mobile-ffmpeg", "Command execution cancelled by user.");
            } else {
                Log.e("mobile-ffmpeg", String.format("Command execution failed with rc=%d and the output below.", returnCode));
                Config.b(Log.INFO);
                // The toast is posted through runOnUiThread, so it shows whatever thread this
                // callback runs on.
                this.activity.runOnUiThread(() -> Toast.makeText(this.activity, "Save failed", Toast.LENGTH_LONG).show());
            }
        } else {

            Intent i = new Intent(this.activity, VideoPlayActivity.class);
            i.putExtra("pathVideo", this.activity.outputPath);
            i.putExtra("key", 2);
            this.activity.startActivity(i);
            this.activity.finish();
            Log.d("AASSAVE", "complete save");
        }


    }
}
