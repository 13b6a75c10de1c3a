package app.model2;

/**
 * Plain holder for one media entry's descriptive fields.
 */
public class MediaInfo {
    /**
     * Values are stored as given, nulls included.
     */
    public MediaInfo(String name, String path, String artist, String album, String id) {
        this.name=name;
        this.path=path;
        this.artist=artist;
        this.album=album;
        this.id=id;
    }

    public String id;
    public String name;
    public String path;
    public String artist;
    public String album;
}
