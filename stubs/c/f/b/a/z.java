// Stand-in for ExoPlayer's AudioFocusManager (obfuscated c.f.b.a.z).
package c.f.b.a;

public class z {
    /** The volume multiplier. */
    public float g = 1f;
    /** The player control. */
    public Object c_4;

    /** Abandons audio focus; the stand-in never takes it. */
    public void a() {
    }
}
