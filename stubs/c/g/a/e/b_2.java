// Stand-in for the GPUVideo fork's FillMode (obfuscated c.g.a.e.b_2).
package c.g.a.e;

public enum b_2 {
    NOSCALE
}
