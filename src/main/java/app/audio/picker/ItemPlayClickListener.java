/*
 * Forwards a click to the adapter's listener as an item selection, passing the entry the holder is
 * bound to when the click happens.
 */
package app.audio.picker;

import android.view.View;

public class ItemPlayClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioAdapter.AudioViewHolder holder;

    public ItemPlayClickListener(AudioAdapter adapter, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClicked(holder.item);
    }
}
