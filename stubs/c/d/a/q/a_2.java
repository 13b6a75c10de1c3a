// Stand-in for Glide's BaseRequestOptions (obfuscated c.d.a.q.a_2).
package c.d.a.q;

public abstract class a_2<T extends a_2<T>> {
    public int width, height;

    /** override(width, height). */
    @SuppressWarnings("unchecked")
    public T g(int width, int height) {
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /** transform: the stand-in scales to the override size only. */
    @SuppressWarnings("unchecked")
    public T n(c.d.a.m.w.c.l strategy, c.d.a.m.w.c.i transformation) {
        // Ignores both arguments, unlike Glide.
        return (T) this;
    }

    /** diskCacheStrategy: the stand-in caches nothing. */
    @SuppressWarnings("unchecked")
    public T d(c.d.a.m.u.k strategy) {
        return (T) this;
    }
}
