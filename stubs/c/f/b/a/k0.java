// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (obfuscated c.f.b.a.k0).
package c.f.b.a;

public class k0 {
    /** VERSION_SLASHY. */
    public static String a = "ExoPlayerLib/2.12.0";
    /** The registered modules. */
    public static String c = "goog.exo.core";
}
