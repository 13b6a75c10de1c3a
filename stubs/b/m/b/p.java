// Stand-in for AndroidX FragmentActivity (obfuscated b.m.b.p): a platform Activity.
package b.m.b;

import android.app.Activity;

public class p extends Activity {
}
