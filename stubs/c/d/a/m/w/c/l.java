// Stand-in for Glide's DownsampleStrategy (obfuscated c.d.a.m.w.c.l); c_4 is CENTER_OUTSIDE.
package c.d.a.m.w.c;

public class l {
    public static final l c_4 = new l();
}
