/*
 * Shows the app's saved files in a two-column grid with a banner ad. Each resume scans
 * AppDirectories.photoDir, keeps only .mp4 and .gif files in newest-first order, and builds a
 * MediaInfo per file with its name, size in MB, path, date and formatted duration. It then gives
 * the list to a new VideoStatusAdapter. On pause, the adapter's receiver is unregistered and
 * cleared, because the next resume makes a new adapter.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.comparators.LastModifiedComparator;
import app.video.adapter.VideoStatusAdapter;
import ads.AdHelper;
import ads.AppDirectories;
import app.model2.MediaInfo;

import b.b.c.g_2;
import b.b.c.s;

import id.garrotia.vivaeditor.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class MyCreation extends g_2 {
    public LinearLayout adsLayout;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView picturesRecyclerView;
    public VideoStatusAdapter adapter;

    public static String formatDuration(long duration) {
        // Duration in milliseconds. For example, 3723000 ms gives 1 hour, 2 minutes and 3 seconds,
        // shown as "1:02:03": minutes are padded from one hour on.
        int hours = (int) (duration / 3600000);
        long duration2 = duration % 3600000;
        int minutes = (int) (duration2 / 60000);
        int seconds = (int) ((duration2 % 60000) / 1000);
        StringBuilder sb = new StringBuilder();
        sb.append(hours > 0 ? hours + ":" : "");
        // With no hours, minutes are not padded: 65000 ms gives minutes 1 and seconds 5, so the
        // result is "1:05".
        sb.append((hours > 0 && minutes < 10 ? "0" : "") + minutes + ":");
        sb.append((seconds < 10 ? "0" : "") + seconds);
        return sb.toString();
    }

    public static ArrayList<MediaInfo> loadMediaItems(File file) {
        // listFiles gives null when the path is not a readable directory; the method then returns
        // an empty list.
        File[] listFiles = file.listFiles();
        ArrayList<File> arrayList = new ArrayList<>();
        ArrayList<MediaInfo> arrayList2 = new ArrayList<>();
        if (listFiles != null) {
            System.out.println("Descending order.");
            Log.d("cccccccc", "Descending order.");
            // Reversing the last-modified order puts the most recently changed files first, and
            // the result list keeps that order.
            Arrays.sort(listFiles, LastModifiedComparator.LASTMODIFIED_REVERSE);
            for (File file2 : listFiles) {
                double length = (((double) file2.length()) / 1024.0d) / 1024.0d;
                // Only names ending in .mp4 or .gif are kept, and a file already added is skipped.
                if ((file2.getName().endsWith(".mp4") || file2.getName().endsWith(".gif")) && !arrayList.contains(file2)) {
                    arrayList.add(file2);
                    // The duration stays null unless the metadata read below succeeds.
                    String str = null;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(file2.getAbsolutePath());
                        // The duration is read as milliseconds. If reading fails, for example for a gif
                        // or an unreadable file, the duration stays null.
                        str = formatDuration(Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        try {
                            // Release runs in finally, so the retriever is released whether or not
                            // the read failed; any error it throws is ignored.
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "duration :::   " + str);
                    String str2 = new DecimalFormat("0.00").format(length) + " MB";
                    // The date uses month, day and year in the default locale, for example "Mar
                    // 05, 2021".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    // The arguments go in this order: file name, size text, absolute path, date
                    // text and duration text, which may be null.
                    MediaInfo mediaInfo = new MediaInfo(file2.getName(), str2, file2.getAbsolutePath(), simpleDateFormat.format(Long.valueOf(file2.lastModified())), str);
                    arrayList2.add(mediaInfo);
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "size" + str2);
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "file2.getName()" + file2.getName());
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "file2.getAbsolutePath()" + file2.getAbsolutePath());
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "After Format : " + simpleDateFormat.format(Long.valueOf(file2.lastModified())));
                }
            }
        }
        return arrayList2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_studio);
        if (B() != null) {
            ((s) B()).g.setTitle("Video Creation");
            B().c(true);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.appColor));
        this.adsLayout = findViewById(R.id.adsview);
        AdHelper.initialize(this);
        AdHelper.createBannerAd(this, this.adsLayout);
        this.picturesRecyclerView = findViewById(R.id.pictures_recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow acts like Back; the item is still passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.layoutManager = gridLayoutManager;
        this.picturesRecyclerView.setLayoutManager(gridLayoutManager);
        loadMediaItems(AppDirectories.photoDir);
        // The directory is read again on every resume, so files saved while this screen was hidden
        // show up when it returns.
        this.adapter = new VideoStatusAdapter(this, loadMediaItems(AppDirectories.photoDir), this);
        this.picturesRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume builds a new adapter, whose rows register their receiver again.
        if (this.adapter != null && this.adapter.receiver != null) {
            // Clearing the field keeps a later pause from unregistering the same receiver twice;
            // unregisterReceiver throws if the receiver is not registered.
            unregisterReceiver(this.adapter.receiver);
            this.adapter.receiver = null;
        }
    }
}
