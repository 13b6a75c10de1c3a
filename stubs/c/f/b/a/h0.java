// Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated c.f.b.a.h0): the parts its release touches.
package c.f.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h0 {
    /** The internal player. */
    public final j0 g = new j0();
    /** The listeners. */
    public final List<Object> i = new ArrayList<>();
    /** The event handler. */
    public final Handler e = new Handler(Looper.getMainLooper());
    /** The analytics collector. */
    public c.f.b.a.l1.a_2 o = new c.f.b.a.l1.a_2();
    /** The bandwidth meter. */
    public final BandwidthMeter q = new BandwidthMeter();
    /** The playback info. */
    public w0 x = new w0(1, null);

    public static class BandwidthMeter {
        public final List<Object> listeners = new ArrayList<>();

        /** Removes an event listener. */
        public void b(Object listener) {
            listeners.remove(listener);
        }
    }

    /** Runs an invocation of the listeners. */
    public void u(Runnable runnable) {
        runnable.run();
    }

    public static void s(CopyOnWriteArrayList listeners, a0.b_2 invocation) {
        for (Object listener : listeners) {
            invocation.a(listener);
        }
    }
}
