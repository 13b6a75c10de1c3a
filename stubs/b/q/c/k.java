// Stand-in for RecyclerView's DefaultItemAnimator (obfuscated b.q.c.k).
package b.q.c;

import androidx.recyclerview.widget.RecyclerView;

public class k extends RecyclerView.ItemAnimator {
}
