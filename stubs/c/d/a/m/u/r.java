// Stand-in for Glide's GlideException (obfuscated c.d.a.m.u.r).
package c.d.a.m.u;

public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
