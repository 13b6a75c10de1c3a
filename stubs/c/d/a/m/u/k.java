// Stand-in for Glide's DiskCacheStrategy (obfuscated c.d.a.m.u.k); a is ALL.
package c.d.a.m.u;

public class k {
    public static final k a = new k();
}
