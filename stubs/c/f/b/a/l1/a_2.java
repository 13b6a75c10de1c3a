// Stand-in for ExoPlayer's AnalyticsCollector (obfuscated c.f.b.a.l1.a_2).
package c.f.b.a.l1;

public class a_2 {
}
