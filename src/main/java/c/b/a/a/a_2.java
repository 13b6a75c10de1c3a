package c.b.a.a;

/**
 * Starts a StringBuilder.
 */
public class a_2 {
    public static StringBuilder n(String s) {
        return new StringBuilder(s);
    }
}
