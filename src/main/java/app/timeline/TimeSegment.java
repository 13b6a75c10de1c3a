package app.timeline;

/**
 * A span from startMs to endMs tagged with an index; TouchRecordListener records one per release.
 */
public class TimeSegment {
    public int index;
    public long startMs;
    public long endMs;

    public TimeSegment(int index, long startMs, long endMs) {
        this.index=index;
        this.startMs=startMs;
        this.endMs=endMs;
    }
}
