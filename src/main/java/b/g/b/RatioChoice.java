package b.g.b;

/**
 * The aspect-ratio choice as an int 1 to 7: ORI, 1:1, 16:9, 9:16, 4:3, 3:4, 4:5.
 */
public class RatioChoice {
    /** Whether two choices are the same. */
    public static boolean same(int a, int b) {
        return a == b;
    }

    /** The choice's ordinal. */
    public static int ordinal(int choice) {
        // Choices start at 1, so ORI is ordinal 0 and 4:5 is 6.
        return choice - 1;
    }

    public static int[] values() {
        // In ordinal order.
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
