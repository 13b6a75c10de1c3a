/*
 * Holds scanned audio entries both as an ordered list for display and as a map keyed by path. An
 * entry put under a path that is already present replaces the older one in the map, while both
 * stay in the list.
 */
package app.audio.picker;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioLibrary {
    public class AudioItem {
        public String title;
        public String artist;
        public String path;

        public Uri uri;

        public AudioItem(String path, String title, String artist, String source, Uri uri) {
            this.path = path;
            this.title = title;
            this.artist = artist;
            this.uri = uri;
        }

        @Override
        public String toString() {
            return this.title;
        }
    }

    public Map<String, AudioItem> itemsByPath = new HashMap<>();
    public List<AudioItem> items = new ArrayList<>();
}
