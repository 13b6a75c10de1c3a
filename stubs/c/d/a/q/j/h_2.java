// Stand-in for Glide's Target (obfuscated c.d.a.q.j.h_2).
package c.d.a.q.j;

public interface h_2<R> {
}
