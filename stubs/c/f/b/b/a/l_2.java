// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package c.f.b.b.a;

public abstract class l_2 {
    /** The ad was dismissed. */
    public void a() {
    }
}
