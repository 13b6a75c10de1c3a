// Stand-in for Google Mobile Ads' AdRequest (obfuscated c.f.b.b.a.e_2) and its Builder a_2.
package c.f.b.b.a;

public class e_2 {
    public static class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
