// Stand-in for ExoPlayer's ExoPlayerImplInternal (obfuscated c.f.b.a.j0): release message 7 marks it released.
package c.f.b.a;

public class j0 {
    /** Released. */
    public boolean y;
    /** The playback thread, never started by the stand-in. */
    public final Thread j = new Thread();
    /** The playback handler. */
    public final Messages i = new Messages();

    public class Messages {
        /** sendEmptyMessage. */
        public void b(int what) {
            synchronized (j0.this) {
                if (what == 7) {
                    y = true;
                }
                j0.this.notifyAll();
            }
        }
    }
}
