// Stand-in for the GPUVideo fork's composer runnable (obfuscated c.g.a.b.e_2): trims the source
// from q to p ms, scales it to k and writes the destination with Debian's ffmpeg, then tells h.
package c.g.a.b;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;

import java.util.Locale;

public class e_2 implements Runnable {
    private final d_2 composer;

    public e_2(d_2 composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        d_2 c = composer;
        // Filter, rotation and fill mode are not applied here.
        String[] args = {"-y", "-i", c.source.getPath(),
                "-ss", String.format(Locale.ROOT, "%.3f", c.q / 1000.0),
                "-to", String.format(Locale.ROOT, "%.3f", c.p / 1000.0),
                "-vf", "scale=" + c.k.getWidth() + ":" + c.k.getHeight(), c.destination};
        if (Config.a(0L, args) != 0) {
            Log.e("GPUMp4Composer", "Export failed");
            Config.b(Log.ERROR);
            return;
        }
        if (c.h != null) {
            c.h.a();
        }
    }
}
