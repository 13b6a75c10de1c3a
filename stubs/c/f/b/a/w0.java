// Stand-in for ExoPlayer's PlaybackInfo (obfuscated c.f.b.a.w0).
package c.f.b.a;

public class w0 {
    public final int state;
    /** The loading period id. */
    public final Object c_4;
    /** Buffered position, position and total buffered duration, in us. */
    public long o, q, p;

    public w0(int state, Object periodId) {
        this.state = state;
        this.c_4 = periodId;
    }

    /** copyWithPlaybackState. */
    public w0 g(int state) {
        return copy(state, c_4);
    }

    /** copyWithLoadingMediaPeriodId. */
    public w0 a(Object periodId) {
        return copy(state, periodId);
    }

    private w0 copy(int state, Object periodId) {
        w0 info = new w0(state, periodId);
        info.o = o;
        info.q = q;
        info.p = p;
        return info;
    }
}
