package app.audio.picker;

import android.view.View;
import android.widget.ImageButton;

/**
 * Forwards a tap on the play button to the listener as a menu click, passing the button as the
 * anchor.
 */
public class ItemMenuClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioAdapter.AudioViewHolder holder;

    public ItemMenuClickListener(AudioAdapter adapter, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The last two lines only read fields and have no effect.
        this.adapter.listener.onItemMenuClicked(this.holder.item, this.holder.playButton);
        AudioAdapter adapter = this.adapter;
        ImageButton playButton1 = this.holder.playButton;
    }
}
