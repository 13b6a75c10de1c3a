// Stand-in for Glide's RequestOptions (obfuscated c.d.a.q.f_2).
package c.d.a.q;

public class f_2 extends a_2<f_2> {
}
