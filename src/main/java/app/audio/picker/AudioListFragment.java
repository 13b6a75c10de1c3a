package app.audio.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.b.m;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {AudioItemListener}
 * interface.
 */
public class AudioListFragment extends m {

    public AudioItemListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment.
     */
    public AudioListFragment() {
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);

        Bundle args = this.i;
        if (args != null) {
            args.getInt("column-count");
        }

    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(id.garrotia.vivaeditor.R.layout.fragment_audio_item_list, container, false);

        View listView = view.findViewById(id.garrotia.vivaeditor.R.id.list);

        // A new library is made on each call, so the list is rebuilt every time the view is
        // created.
        AudioLibrary mLibrary = new AudioLibrary();

        Context context = listView.getContext();
        AudioScanner scanner = new AudioScanner();

        // Read the audio files from the device's media store
        String[] projection = {"_id", "_display_name", "duration", "_size", "artist", "title", "_data"};
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ArrayList<AudioScanner.ScannedAudio> results = new ArrayList<>();
        // No selection and no sort order, so every audio row is read in the provider's default
        // order.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor or an empty result leaves results empty, and the list then shows no rows.
        if (cursor != null && cursor.moveToFirst()) {
            // Inside this do-while, continue jumps to the moveToNext check, so a skipped row still
            // advances the cursor.
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks
                // the column.
                cursor.getColumnIndexOrThrow("_id");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                int artistColumn = cursor.getColumnIndexOrThrow("artist");
                int titleColumn = cursor.getColumnIndexOrThrow("title");
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // A row with no file path has nothing to play, so it is left out.
                if (path == null) continue;
                Uri audioUri = Uri.parse(path);
                Log.e("audio path", audioUri.toString());
                results.add(scanner.new ScannedAudio(audioUri, cursor.getString(nameColumn), durationColumn,
                        sizeColumn, cursor.getString(artistColumn),
                        cursor.getString(titleColumn)));
            } while (cursor.moveToNext());
        }
        // Closed after the loop, so the cursor is released whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }

        // AC3 files are left out of the list
        mLibrary.items.clear();
        for (AudioScanner.ScannedAudio audio : results) {
            // The match is case-sensitive, so a name ending in .AC3 is kept.
            if (!audio.name.endsWith(".ac3")) {
                // The display name serves as both path and title, so the map is keyed by display
                // name; two files named song.mp3 both appear in the list, but the map keeps only
                // the later one.
                AudioLibrary.AudioItem item = mLibrary.new AudioItem(audio.name, audio.name, audio.artist, "local", audio.uri);
                mLibrary.items.add(item);
                mLibrary.itemsByPath.put(item.path, item);
            }
        }

        RecyclerView recyclerView = (RecyclerView) listView;

        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        // The adapter shares mLibrary.items and keeps the listener that is current at this moment.
        recyclerView.setAdapter(new AudioAdapter(mLibrary.items, mListener));

        view.findViewById(id.garrotia.vivaeditor.R.id.closeButtonFragmentMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mListener.onCloseClicked();
            }
        });
        return view;
    }

    @Override
    public void R() {
        F = true;
        // Drops the listener reference stored by I.
        mListener = null;
    }

    @Override
    public void I(Context context) {
        super.I(context);
        // Any other context fails fast here, so every later callback can assume the interface is
        // present.
        if (context instanceof AudioItemListener) {
            mListener = (AudioItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to receive the clicks made in this fragment.
     */
    public interface AudioItemListener {
        /**
         * Called by ItemMenuClickListener with the row's playButton.
         */
        void onItemMenuClicked(AudioLibrary.AudioItem item, ImageButton btn);
        /**
         * Called by ItemPlayClickListener with the row's entry.
         */
        void onItemClicked(AudioLibrary.AudioItem item);
        /**
         * Called by the fragment's close button.
         */
        void onCloseClicked();
    }
}
