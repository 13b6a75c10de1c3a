/*
 * Shows the audio library entries as rows in a RecyclerView and forwards row clicks to an
 * AudioItemListener. d inflates one row per holder, c binds an entry's title and artist to a
 * holder and attaches fresh click listeners, and a reports the row count from the list given to
 * the constructor.
 */
package app.audio.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.garrotia.vivaeditor.R;

import java.util.List;

public class AudioAdapter extends RecyclerView.d_2 {
    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        return new AudioAdapter.AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_audio_item, parent, false));
    }

    @Override
    public void c(RecyclerView.z holder, int position) {
        AudioAdapter.AudioViewHolder viewHolder = (AudioAdapter.AudioViewHolder) holder;
        // Stores the entry on the holder so the click listeners read it at click time and see
        // whichever entry the holder was last bound to.
        viewHolder.item = items.get(position);
        viewHolder.titleView.setText(items.get(position).title);
        viewHolder.artistView.setText(items.get(position).artist + " ");
        // New listeners are created on each bind and replace the ones left from earlier positions;
        // the menu listener reports playButton as its button.
        viewHolder.b_4.setOnClickListener(new ItemPlayClickListener(this, viewHolder));
        viewHolder.playButton.setOnClickListener(new ItemMenuClickListener(this, viewHolder));
    }

    public class AudioViewHolder extends RecyclerView.z {

        public final TextView titleView;
        public final TextView artistView;
        public final ImageButton playButton;

        public final View itemView;

        public AudioViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(R.id.titleText);
            this.artistView = itemView.findViewById(R.id.artistText);
            this.playButton = itemView.findViewById(R.id.imagePlayButton);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + this.artistView.getText() + "'";
        }

        public AudioLibrary.AudioItem item;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    public final List<AudioLibrary.AudioItem> items;
    public final AudioListFragment.AudioItemListener listener;

    public AudioAdapter(List<AudioLibrary.AudioItem> items, AudioListFragment.AudioItemListener listener) {
        this.items = items;
        this.listener = listener;
    }
}
