package app.model2;

import java.io.Serializable;

/**
 * Serializable key and value pair with both fields starting as null.
 */
public class Metadata implements Serializable {
    public String key;
    public String value;

    public Metadata() {
    }
}
