// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package c.f.b.b.a.y;

public abstract class b_2 {
    /** An ad was loaded. */
    public void a(a_2 ad) {
    }

    /** No ad was loaded. */
    public void b(String error) {
    }
}
