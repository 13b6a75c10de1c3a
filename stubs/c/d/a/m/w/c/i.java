// Stand-in for Glide's CenterCrop transformation (obfuscated c.d.a.m.w.c.i).
package c.d.a.m.w.c;

public class i {
}
