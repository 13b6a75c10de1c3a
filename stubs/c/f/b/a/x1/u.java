// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (obfuscated c.f.b.a.x1.u).
package c.f.b.a.x1;

public class u {
}
