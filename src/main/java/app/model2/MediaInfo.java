package app.model2;

/**
 * Holds a media file's name, size, path, date and duration, all as text, in the order the
 * constructor takes them.
 */
public class MediaInfo {
    public MediaInfo(String name, String size, String path, String date, String duration) {
        this.name=name;
        this.size=size;
        this.path=path;
        this.date=date;
        this.duration=duration;
    }

    public String duration;
    public String name;
    public String size;
    public String path;
    public String date;
}
