// Stand-in for ExoPlayer's AudioBecomingNoisyManager: the player pauses on noisy audio only on a device.
package c.f.b.a;

public class y {
    public boolean enabled;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
