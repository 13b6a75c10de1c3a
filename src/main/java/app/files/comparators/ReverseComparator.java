/*
 * Reverses another file comparator by swapping the arguments it passes on, and names itself after
 * the comparator it wraps.
 */
package app.files.comparators;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class ReverseComparator extends FileComparator implements Serializable {
    public final Comparator<File> delegate;

    @Override
    public int compare(File file1, File file2) {
        // If the delegate gives -1 for (a, b), then compare(b, a) also returns -1, so b now sorts
        // before a.
        return this.delegate.compare(file2, file1);
    }

    public ReverseComparator(Comparator<File> delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public String toString() {
        // For the last-modified reverse this gives "ReverseComparator[LastModifiedComparator]".
        return super.toString() + "[" + this.delegate.toString() + "]";
    }
}
