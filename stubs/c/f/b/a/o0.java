// Stand-in for ExoPlayer's MediaItem (obfuscated c.f.b.a.o0); d_2 is its PlaybackProperties.
package c.f.b.a;

import android.net.Uri;

import java.util.List;

public class o0 {
    public static class d_2 {
        public final Uri a;
        public final Object h;

        public d_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey,
                   List subtitles, Uri adTagUri, Object tag, Object unused) {
            this.a = uri;
            this.h = tag;
        }
    }
}
