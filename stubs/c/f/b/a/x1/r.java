// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated c.f.b.a.x1.r).
package c.f.b.a.x1;

import android.content.Context;

public class r {
    public r(Context context, String userAgent) {
    }
}
