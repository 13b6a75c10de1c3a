// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated c.f.b.a.q1.e_2).
package c.f.b.a.q1;

public class e_2 {
}
