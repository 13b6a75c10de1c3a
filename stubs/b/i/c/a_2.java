// Stand-in for AndroidX ContextCompat (obfuscated b.i.c.a_2).
package b.i.c;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission: 0 when granted to this process, -1 when not. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
