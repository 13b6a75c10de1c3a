// Stand-in for mobile-ffmpeg's FFmpeg class (obfuscated c.c.a.a_2), read only for its static set-up.
package c.c.a;

public class a_2 {
    public static int a;
}
