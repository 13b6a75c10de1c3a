// Stand-in for AndroidX LinearLayoutManager: one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // Orientation and reverseLayout are ignored; items always stack in one vertical column.
        super(1);
    }
}
