// Stand-in for ExoPlayer's StreamVolumeManager (obfuscated c.f.b.a.h1): it listens for volume
// changes until released.
package c.f.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class h1 {
    public final Context a;
    public final BroadcastReceiver e = new BroadcastReceiver() {
        // Ignores volume broadcasts, unlike ExoPlayer.
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /** Released. */
    public boolean i;

    public h1(Context context) {
        this.a = context;
        context.registerReceiver(e, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }
}
