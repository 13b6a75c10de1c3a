package app.timeline.marker;

import c.f.b.a.g1;

public class PendingMarker implements Marker{
    public g1 start;
    public g1 end;
    public boolean done;

    /**
     * The end argument is ignored; end always starts as null.
     */
    public PendingMarker(g1 start, g1 end) {
        this.start = start;
        this.end = null;
    }
}
