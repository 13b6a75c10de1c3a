// Stand-in for AppCompat's SupportMenuInflater (obfuscated b.b.f.f_2): the platform MenuInflater.
package b.b.f;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        // Plain MenuInflater: app-namespace attributes such as showAsAction are not read, unlike
        // SupportMenuInflater.
        super(context);
    }
}
