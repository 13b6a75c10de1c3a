package app.files.writers;

import java.io.Writer;

/**
 * A Writer into a StringBuilder of the given initial capacity.
 */
public class LogWriter extends Writer {
    public final StringBuilder builder;

    public LogWriter(int capacity) {
        builder = new StringBuilder(capacity);
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        builder.append(chars, offset, length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
