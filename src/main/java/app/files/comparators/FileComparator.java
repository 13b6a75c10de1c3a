/*
 * Base class for file comparators; its toString gives the concrete class's simple name.
 */
package app.files.comparators;

import java.io.File;
import java.util.Comparator;

public abstract class FileComparator implements Comparator<File> {


    @Override
    public String toString()
    {
        return this.getClass().getSimpleName();
    }

}
