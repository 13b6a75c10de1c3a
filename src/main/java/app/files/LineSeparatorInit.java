package app.files;

import app.files.writers.LogWriter;

import java.io.File;
import java.io.PrintWriter;

public class LineSeparatorInit {
    public static final int DEFAULT_VALUE;

    // Writes a line separator into a small buffer while the class initializes
    static {
        // Always zero; nothing else in the block changes it.
        DEFAULT_VALUE = 0;
        char separatorChar = File.separatorChar;
        LogWriter logWriter = new LogWriter(4);
        PrintWriter printWriter = new PrintWriter(logWriter);
        printWriter.println();
        // Only the side effects of printing and closing matter here; the string produced is
        // discarded.
        logWriter.toString();
        printWriter.close();
    }

}
