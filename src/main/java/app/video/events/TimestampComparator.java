/*
 * Orders maps by their "timestamp" string, newest first when the strings sort that way.
 */
package app.video.events;

import java.util.Comparator;
import java.util.HashMap;

public class TimestampComparator implements Comparator {

    // The arguments are ignored: entries are always compared by "timestamp", newest first.
    public TimestampComparator(String key, String order) {
    }

    @Override
    public int compare(Object a, Object b) {
        // Entries that are not HashMaps throw ClassCastException.
        HashMap p1 = (HashMap) a;
        HashMap p2 = (HashMap) b;

        String key = "timestamp";

        String type = "dsc";

        // A missing key gives null, which makes compareTo throw NullPointerException.
        Object v1 = p1.get(key);
        Object v2 = p2.get(key);

        // Comparison is of strings, so "9" sorts before "10" here because '9' is greater than '1'.
        return type.toLowerCase().contentEquals("asc") ?
                ((String) v1).compareTo((String) v2) :
                ((String) v2).compareTo((String) v1);
    }
}
