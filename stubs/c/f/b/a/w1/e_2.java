// Stand-in for ExoPlayer's Assertions (obfuscated c.f.b.a.w1.e_2).
package c.f.b.a.w1;

public class e_2 {
    /** checkState. */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
