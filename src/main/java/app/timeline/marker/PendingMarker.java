package app.timeline.marker;

import c.f.b.a.g1;

public class PendingMarker implements Marker{
    public g1 videoPlayer;
    public g1 audioPlayer;
    public boolean wasPlaying;

    /**
     * The audioPlayer argument is ignored; audioPlayer always starts as null.
     */
    public PendingMarker(g1 videoPlayer, g1 audioPlayer) {
        this.videoPlayer = videoPlayer;
        this.audioPlayer = null;
    }
}
