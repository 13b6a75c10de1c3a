// Stand-in for an ExoPlayer lambda holder (obfuscated c.f.b.a.c_2): the release-timeout invocation.
package c.f.b.a;

public class c_2 {
    public static final a0.b_2 a = listener -> android.util.Log.e("ExoPlayerImpl", "Player release timed out.");
}
