// Stand-in for Glide's DataSource (obfuscated c.d.a.m.a_2).
package c.d.a.m;

public enum a_2 {
    LOCAL
}
