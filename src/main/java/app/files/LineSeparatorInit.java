package app.files;

import org.apache.commons.io.output.StringBuilderWriter;

import java.io.PrintWriter;

public class LineSeparatorInit {
    public static final int DEFAULT_VALUE;

    // Writes a line separator into a small buffer while the class initializes
    static {
        // Always zero; nothing else in the block changes it.
        DEFAULT_VALUE = 0;
        StringBuilderWriter builderWriter = new StringBuilderWriter(4);
        PrintWriter printWriter = new PrintWriter(builderWriter);
        printWriter.println();
        // Only the side effects of printing and closing matter here; the string produced is
        // discarded.
        builderWriter.toString();
        printWriter.close();
    }

}
