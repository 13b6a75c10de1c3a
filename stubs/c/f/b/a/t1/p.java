// Stand-in for ExoPlayer's ExtractorMediaSource (obfuscated c.f.b.a.t1.p): a media source by Uri.
package c.f.b.a.t1;

import android.net.Uri;

public class p extends c0 {
    public p(Uri uri, c.f.b.a.x1.r dataSourceFactory, c.f.b.a.q1.e_2 extractorsFactory, c.f.b.a.x1.u loadErrorPolicy,
             String customCacheKey, int continueLoadingCheckInterval, Object tag, Object unused) {
        super(uri);
    }
}
