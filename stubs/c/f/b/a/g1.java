// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated c.f.b.a.g1), a device that is not rebuilt:
// a plain player that keeps time. It reads the source's duration with MediaMetadataRetriever, and
// while playing its position runs on SystemClock.uptimeMillis() up to the duration, where it ends.
package c.f.b.a;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;

import c.f.b.a.m1.o;
import c.f.b.a.t1.c0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class g1 {
    /** Hears the video size; the preview view is one. */
    public interface VideoListener {
    }

    public static class b_2 {
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        /** build(). */
        public g1 a() {
            return new g1(context);
        }
    }

    /**
     * State 2, buffering, never occurs here.
     */
    public static final int STATE_IDLE = 1, STATE_READY = 3, STATE_ENDED = 4;

    private final Context context;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration;
    private long basePosition;
    private long baseTime;
    public final List<VideoListener> videoListeners = new ArrayList<>();

    /** Audio volume. */
    public float A = 1f;
    public final z n_2 = new z();
    public final List<o> f = new ArrayList<>();
    public final y m_2 = new y();
    public final h1 o;
    public final j1 p_2 = new j1();
    public final k1 q = new k1();
    public final h0 c_4 = new h0();
    public Surface r;
    public boolean s;
    public boolean E;
    public List C = Collections.emptyList();

    public g1(Context context) {
        this.context = context;
        this.o = new h1(context);
    }

    /** Prepares the source: its duration, and the position at 0. */
    public void u(c0 source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, source.a);
            // A missing or unreadable duration becomes 0, so playback ends on the next position
            // read.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Ready at once with no buffering, unlike ExoPlayer's asynchronous preparation.
        state = STATE_READY;
        basePosition = 0;
        baseTime = SystemClock.uptimeMillis();
    }

    /** The current position in ms; reaching the duration ends playback. */
    public long b() {
        long now = SystemClock.uptimeMillis();
        if (playWhenReady && state == STATE_READY) {
            basePosition += now - baseTime;
            if (basePosition >= duration) {
                basePosition = duration;
                state = STATE_ENDED;
            }
        }
        baseTime = now;
        return basePosition;
    }

    public long getCurrentPosition() {
        return b();
    }

    /** The playback state: 1 idle, 3 ready, 4 ended. */
    public int f() {
        b();
        return state;
    }

    /** isPlaying. */
    public boolean m() {
        return f() == STATE_READY && playWhenReady;
    }

    /** getPlayWhenReady. */
    public boolean a() {
        return playWhenReady;
    }

    /** setPlayWhenReady: plays or pauses. */
    public void x(boolean playWhenReady) {
        b();
        this.playWhenReady = playWhenReady;
    }

    /** seekTo(ms). */
    public void n(long positionMs) {
        b();
        if (state == STATE_IDLE) {
            return;
        }
        basePosition = Math.max(0, Math.min(positionMs, duration));
        state = basePosition < duration ? STATE_READY : STATE_ENDED;
    }

    /** seekTo(window, ms): one window here. */
    public void d(int windowIndex, long positionMs) {
        n(positionMs);
    }

    /** The current window index. */
    public int l() {
        // Always 0; playlists are not supported here.
        return 0;
    }

    /** Checks the calling thread; any thread may call the stand-in. */
    public void B() {
    }

    /** Sends a message to the renderers; message 2 to the audio renderers is the volume. */
    public void w(int trackType, int messageType, Object payload) {
        // Every other renderer message is dropped.
        if (trackType == 1 && messageType == 2) {
            A = (Float) payload;
        }
    }

    /** Removes the surface callbacks; the stand-in has none. */
    public void v() {
    }

    public void p(VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * release(), which the app inlines where it swaps the preview's player: the volume receiver is
     * unregistered and the player stops, with no source.
     */
    public void release() {
        if (!o.i) {
            o.a.unregisterReceiver(o.e);
            o.i = true;
        }
        playWhenReady = false;
        state = STATE_IDLE;
    }
}
