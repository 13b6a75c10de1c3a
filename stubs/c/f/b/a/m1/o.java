// Stand-in for ExoPlayer's AudioListener (obfuscated c.f.b.a.m1.o).
package c.f.b.a.m1;

public interface o {
    /** onVolumeChanged. */
    void x(float volume);
}
