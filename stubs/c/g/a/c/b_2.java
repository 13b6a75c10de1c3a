// Stand-in for the GPUVideo fork's glitch GlFilter (obfuscated c.g.a.c.b_2), a renderer that is
// not rebuilt: it holds the values the app sets.
package c.g.a.c;

import android.content.Context;

public class b_2 {
    /** Scale on x and y. */
    public float o = 1f, p = 1f;
    /** The glitch mode. */
    public int q;
    /** The colour filter index, and the filter type that the filter buttons pick. */
    public int k, type;
    /** The shader's uniforms. */
    public float l, m, n;
    /** The glitch's random data. */
    public float[] r;

    public b_2(Context context) {
    }
}
