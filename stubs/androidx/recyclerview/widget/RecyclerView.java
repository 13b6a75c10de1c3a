// Stand-in for AndroidX RecyclerView, whose nested adapter (d_2) and holder (z) keep their
// obfuscated names. A scroll view that creates and binds a holder for every item of its adapter
// and lays the items out in rows of the layout manager's column count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    public abstract static class LayoutManager {
        final int columns;

        LayoutManager(int columns) {
            this.columns = columns;
        }
    }

    public static class ItemAnimator {
    }

    /** The holder of one item's view. */
    public static class z {
        public final View b_4;

        public z(View itemView) {
            this.b_4 = itemView;
        }
    }

    /** Tells the views showing an adapter that its data changed. */
    public static class AdapterDataObservable {
        RecyclerView view;

        /** notifyDataSetChanged: the view rebinds every item. */
        public void b() {
            if (view != null) {
                view.populate();
            }
        }
    }

    /** The adapter: d creates a holder, c binds it, a() counts the items. */
    public abstract static class d_2<VH extends z> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH d(ViewGroup parent, int viewType);

        public abstract void c(VH holder, int position);

        public abstract int a();
    }

    private final LinearLayout rows;
    private LayoutManager layoutManager;
    private d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        populate();
    }

    /**
     * Ignored here, unlike RecyclerView.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    @SuppressWarnings("unchecked")
    void populate() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int columns = layoutManager.columns;
        LinearLayout row = null;
        // Creates and binds a holder for every item at once, unlike RecyclerView, which binds only
        // visible items and recycles holders.
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.d(rows, 0);
            adapter.c(holder, position);
            View item = holder.b_4;
            ViewGroup.LayoutParams given = item.getLayoutParams();
            LinearLayout.LayoutParams params = given instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) given)
                    : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            if (columns == 1) {
                params.width = LayoutParams.MATCH_PARENT;
                rows.addView(item, params);
                continue;
            }
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(columns);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            params.width = 0;
            params.weight = 1;
            row.addView(item, params);
        }
    }
}
