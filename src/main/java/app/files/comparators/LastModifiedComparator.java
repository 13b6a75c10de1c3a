/*
 * Orders files by last-modified time, oldest first, and holds one shared instance of that order
 * and one of its reverse.
 */
package app.files.comparators;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class LastModifiedComparator extends FileComparator implements Serializable {
    public static final Comparator<File> LASTMODIFIED_COMPARATOR = new LastModifiedComparator();
    public static final Comparator<File> LASTMODIFIED_REVERSE = new ReverseComparator(LASTMODIFIED_COMPARATOR);

    @Override
    public int compare(File file1, File file2) {
        // Only the sign of the difference is returned, so a large gap never has to be narrowed to
        // an int; a file whose time reads as 0 sorts as oldest.
        long v = file1.lastModified() - file2.lastModified();
        if (v < 0) {
            return -1;
        } else if (v > 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
