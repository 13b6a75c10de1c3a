// Stand-in for Glide's RequestListener (obfuscated c.d.a.q.e_2): b on failure, a on success;
// true means the listener showed the result itself.
package c.d.a.q;

public interface e_2<R> {
    boolean b(c.d.a.m.u.r error, Object model, c.d.a.q.j.h_2<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, c.d.a.q.j.h_2<R> target, c.d.a.m.a_2 dataSource, boolean isFirstResource);
}
