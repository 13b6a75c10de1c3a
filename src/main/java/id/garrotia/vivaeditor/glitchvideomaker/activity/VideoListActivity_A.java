/*
 * Lets the user pick a video from the device. It queries the media store for every external
 * video's file path and duration, sorted by display name. It formats each duration as minutes and
 * seconds and shows the list in a two-column grid through VideoListAdapter under a banner ad. The
 * list is loaded once, in onCreate. Back runs ExitHandler.handleExit before finishing, while up
 * navigation finishes directly.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.adapter.VideoListAdapter;
import ads.AdHelper;
import app.model2.Metadata;

import b.b.c.g_2;
import b.b.c.s;
import b.q.c.k;

import id.garrotia.vivaeditor.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity_A extends g_2 {
    public LinearLayout adsLayout;
    public VideoListAdapter adapter;
    public SharedPreferences prefs;
    public RecyclerView videoList;
    public List<Metadata> videos;

    public List loadVideos() {
        List<Metadata> arrayList = new ArrayList<>();
        // Column 0 is the file path ("_data") and column 1 the duration in milliseconds; rows come
        // back in ascending display-name order.
        Cursor query = getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "duration"}, null, null, "_display_name ASC");
        if (query != null) {
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    Metadata metadata = new Metadata();
                    String string = query.getString(0);
                    // The duration is read as a long and turned into text before being parsed as
                    // an int, so it must fit in the int range.
                    String valueOf = String.valueOf(query.getLong(1));
                    String str = null;
                    if (Integer.valueOf(valueOf) != null) {
                        // Milliseconds become whole seconds and then minutes and seconds, with no
                        // hour part: 125000 ms gives "2:05", and 3723000 ms gives "62:03".
                        int intValue = Integer.valueOf(valueOf).intValue() / 1000;
                        int minutes = intValue / 60;
                        int seconds = intValue % 60;
                        str = minutes + (seconds < 10 ? ":0" : ":") + seconds;
                    }
                    metadata.duration = str;
                    metadata.path = string;
                    arrayList.add(metadata);
                    Log.d("MARLO", "getAllVideoFromDevice: " + arrayList.size());
                }
            }
            // The cursor is closed only when the query returned one; a null cursor yields an empty
            // list.
            query.close();
        }
        return arrayList;
    }

    @Override
    public void onBackPressed() {
        // Exit handling runs before the activity finishes.
        ExitHandler.handleExit();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list);
        if (B() != null) {
            ((s) B()).g.setTitle("Select Video");
            B().c(true);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.appColor));
        this.adsLayout = findViewById(R.id.adsview);
        AdHelper.initialize(this);
        AdHelper.createBannerAd(this, this.adsLayout);
        this.videos = new ArrayList<>();
        this.prefs = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        this.prefs.getInt("ads_const", 0);
        this.videoList = findViewById(R.id.rvVideoList);
        // Fixed size tells the RecyclerView that item changes will not change its own size.
        this.videoList.setHasFixedSize(true);
        this.videoList.setLayoutManager(new GridLayoutManager(this, 2));
        this.videoList.setItemAnimator(new k());
        getApplicationContext();
        // The media store query runs here, once per activity creation; the list is not refreshed
        // on resume.
        this.videos = loadVideos();
        this.adapter = new VideoListAdapter(this, this.videos);
        this.videoList.setAdapter(this.adapter);
    }

    @Override
    public boolean F() {
        // Routes through onBackPressed, so exit handling runs here too, then reports the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        // Finishes without ExitHandler.handleExit, unlike onBackPressed.
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The list's rows are made once, in onCreate, so their receiver is released here.
        if (this.adapter.receiver != null) {
            // The field is cleared after unregistering, because unregistering the same receiver
            // again would throw.
            unregisterReceiver(this.adapter.receiver);
            this.adapter.receiver = null;
        }
        super.onDestroy();
    }
}
