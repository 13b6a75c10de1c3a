// Stand-in for ExoPlayer's WifiLockManager (obfuscated c.f.b.a.k1): d is stay-awake, a() applies it.
package c.f.b.a;

public class k1 {
    public boolean d;
    public boolean held;

    public void a() {
        // No Wi-Fi lock is actually acquired.
        held = d;
    }
}
