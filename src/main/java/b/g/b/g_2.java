package b.g.b;

/**
 * The aspect-ratio choice as an int 1 to 7: ORI, 1:1, 16:9, 9:16, 4:3, 3:4, 4:5.
 */
public class g_2 {
    /** Whether two choices are the same. */
    public static boolean j(int a, int b) {
        return a == b;
    }

    /** The choice's ordinal. */
    public static int k(int choice) {
        return choice - 1;
    }

    public static int[] id$garrotia$vivaeditor$glitchvideomaker$config$GlitchAspectRatio$RatioChoice$s$values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
