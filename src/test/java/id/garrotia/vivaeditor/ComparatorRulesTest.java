/*
 * Checks two comparators: the reversed last-modified order of files and the timestamp order of
 * album maps.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.files.comparators.LastModifiedComparator;
import app.video.events.TimestampComparator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ComparatorRulesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void filesSortNewestFirstThroughTheReversedComparator() throws Exception {
        // Modification times of 2e12, 1e12 and 3e12 ms make c the newest and b the oldest, so the
        // reversed order expected is c, a, b.
        File a = temp.newFile("a"), b = temp.newFile("b"), c = temp.newFile("c");
        a.setLastModified(2_000_000_000_000L);
        b.setLastModified(1_000_000_000_000L);
        c.setLastModified(3_000_000_000_000L);
        File[] files = {a, b, c};
        Arrays.sort(files, LastModifiedComparator.LASTMODIFIED_REVERSE);
        assertArrayEquals(new File[]{c, a, b}, files);
        // A file compared with itself must be equal, as the Comparator contract requires for
        // sorting.
        assertEquals(0, LastModifiedComparator.LASTMODIFIED_COMPARATOR.compare(a, a));
        assertEquals("ReverseComparator[LastModifiedComparator]", LastModifiedComparator.LASTMODIFIED_REVERSE.toString());
    }

    @Test
    public void albumsSortByTimestampDescendingWhateverTheArguments() {
        List<HashMap<String, String>> albums = new ArrayList<>();
        // Timestamps are added out of order, ending in 1, 3, 2.
        for (String timestamp : new String[]{"1700000001", "1700000003", "1700000002"}) {
            HashMap<String, String> album = new HashMap<>();
            album.put("timestamp", timestamp);
            albums.add(album);
        }
        // Despite the asc argument the result must put the largest timestamp first and the
        // smallest last.
        albums.sort(new TimestampComparator("timestamp", "asc"));
        assertEquals("1700000003", albums.get(0).get("timestamp"));
        assertEquals("1700000001", albums.get(2).get("timestamp"));
    }
}
