package app.model2;

import java.io.Serializable;

/**
 * A device video's duration text and file path, both starting as null.
 */
public class Metadata implements Serializable {
    public String duration;
    public String path;

    public Metadata() {
    }
}
