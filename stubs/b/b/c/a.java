// Stand-in for AppCompat's ActionBar type that g_2.B() returns; s is its only kind here.
package b.b.c;

public abstract class a {
    /** Shows or hides the up arrow beside the title. */
    public abstract void c(boolean homeAsUp);
}
