// Stand-in for Glide's RequestManager (obfuscated c.d.a.i).
package c.d.a;

import android.content.Context;

public class i {
    /** Options that decode a bitmap. */
    public static final c.d.a.q.f_2 c_4 = new c.d.a.q.f_2();
    public final b_2 d;
    public final Context e;

    public i(b_2 glide, Context context) {
        this.d = glide;
        this.e = context;
    }
}
