// Stand-in for mobile-ffmpeg's Config: runs Debian's ffmpeg.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    private static String lastOutput = "";

    /** Runs ffmpeg with the arguments and returns its exit code, 0 on success. */
    public static int a(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            // Runs a separate ffmpeg process, unlike mobile-ffmpeg, which runs it in-process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            }
            lastOutput = output.toString();
            return process.waitFor();
        } catch (IOException e) {
            lastOutput = String.valueOf(e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            lastOutput = String.valueOf(e);
            return 255;
        }
    }

    /** Logs the last run's output at the given level. */
    public static void b(int level) {
        Log.println(level, "mobile-ffmpeg", lastOutput);
    }
}
