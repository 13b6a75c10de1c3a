/*
 * Forwards a click to the adapter's listener as a menu request, passing the holder's current entry
 * and its playButton, both read at the moment of the click.
 */
package app.audio.picker;

import android.view.View;

public class ItemMenuClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioAdapter.AudioViewHolder holder;

    public ItemMenuClickListener(AudioAdapter adapter, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemMenuClicked(this.holder.item, this.holder.playButton);
    }
}
