// Stand-in for ExoPlayer's BasePlayer (obfuscated c.f.b.a.a0); b_2 is a ListenerInvocation.
package c.f.b.a;

public class a0 {
    public interface b_2 {
        void a(Object listener);
    }
}
