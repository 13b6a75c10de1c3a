// Stand-in for the GPUVideo fork's GPUMp4Composer (obfuscated c.g.a.b.d_2): its runnable e_2 hands
// the export to Debian's ffmpeg.
package c.g.a.b;

import android.content.Context;
import android.net.Uri;
import android.util.Size;

import java.util.concurrent.ExecutorService;

public class d_2 {
    /** Told when the export is done. */
    public interface b_2 {
        void a();
    }

    public final Uri source;
    public final String destination;
    /** The output size. */
    public Size k;
    public c.g.a.e.b_2 f;
    /** The rotation. */
    public int l;
    public c.g.a.c.b_2 g;
    /** Trim start and end, in ms. */
    public long q, p;
    public b_2 h;
    public ExecutorService e;

    public d_2(Uri source, String destination, Context context, Uri audio) {
        this.source = source;
        this.destination = destination;
    }
}
