// Stand-in for ExoPlayer's WakeLockManager (obfuscated c.f.b.a.j1): d is stay-awake, a() applies it.
package c.f.b.a;

public class j1 {
    public boolean d;
    public boolean held;

    public void a() {
        // No wake lock is actually acquired.
        held = d;
    }
}
