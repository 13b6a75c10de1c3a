// Stand-in for AndroidX ActivityCompat (obfuscated b.i.b.a_2); the code only reads this field.
package b.i.b;

public class a_2 {
    public static int b;
}
