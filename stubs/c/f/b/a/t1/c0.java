// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated c.f.b.a.t1.c0): a media source by Uri.
package c.f.b.a.t1;

import android.net.Uri;

public class c0 {
    public final Uri a;

    public c0(Uri uri) {
        this.a = uri;
    }

    /** The factory. */
    public static class b_2 {
        public b_2(c.f.b.a.x1.r dataSourceFactory, c.f.b.a.q1.e_2 extractorsFactory) {
        }

        /** createMediaSource. */
        public c0 a(Uri uri) {
            return new c0(uri);
        }
    }
}
