/*
 * Holds the fields the audio list keeps from each media store row: the file URI, the display name
 * and the artist.
 */
package app.audio.picker;

import android.net.Uri;

public class AudioScanner {

    public class ScannedAudio {
        public final String name;
        public final String artist;
        public final Uri uri;

        public ScannedAudio(Uri uri, String name, int duration, int size, String artist, String title) {
            this.uri = uri;
            this.name = name;
            this.artist = artist;
        }
    }
}
