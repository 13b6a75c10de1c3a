// Stand-in for Glide (obfuscated c.d.a.b_2): hands out request managers (c.d.a.i).
package c.d.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    /** The request manager retriever. */
    public final Retriever j_3 = new Retriever();

    /** Glide.get(context). */
    public static b_2 b(Context context) {
        // Each call builds a new instance, unlike Glide's get, which returns one shared instance.
        return new b_2();
    }

    /** Glide.with(context). */
    public static i d(Context context) {
        return new i(b(context), context);
    }

    public class Retriever {
        /** get(Activity). */
        public i b(Activity activity) {
            return new i(b_2.this, activity);
        }

        /** get(FragmentActivity). */
        public i d(b.m.b.p activity) {
            return new i(b_2.this, activity);
        }
    }
}
