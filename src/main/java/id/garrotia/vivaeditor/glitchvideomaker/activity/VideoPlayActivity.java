/*
 * Plays a saved video whose path arrives in the launching intent, and lets the user share it to
 * one of four apps chosen by package name. onCreate wires up the views, a banner ad and the
 * player. Once the player is prepared, the seek bar maximum becomes the duration in milliseconds,
 * so seek bar progress, player position and the formatDuration labels all use milliseconds. A 100
 * ms handler loop, progressRunnable, copies the player position into the labels and seek bar until
 * the completion listener sets the completed flag. Seek bar drags stop that loop and may restart
 * it, and sharing goes through the static shareVideo.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.g_2;
import b.b.c.s;

import ads.AdHelper;
import app.timeline.ConnectionUtil;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.Utils.MyVideoView;

import java.io.File;
import java.util.Random;

/**
 * The activity is the single listener for the play, seek and share controls, so onClick tells them
 * apart by view id.
 */
public class VideoPlayActivity extends g_2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MyVideoView.PlayPauseListener{


    public TextView endDurationText;
    /**
     * Last player position in milliseconds, as copied by each progress tick.
     */
    public int currentPosition;
    /**
     * Set by the completion listener and cleared when playback starts again; while it is true,
     * progressRunnable stops posting itself.
     */
    public boolean completed;
    public Handler handler = new Handler();

    public ConnectivityReceiver connectivityReceiver;

    public String videoPath;
    /**
     * Grows by a fixed 100 per tick, so it counts ticks times 100 rather than real playback time.
     */
    public Long elapsedMillis = 0L;
    public MyVideoView videoView;
    public TextView startDurationText;
    public TextView pathText;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public LinearLayout instagramLayout;

    public LinearLayout whatsappLayout;

    public LinearLayout twitterLayout;
    public LinearLayout facebookLayout;

    public ImageView backButton;
    public RelativeLayout homeButton;


    /**
     * Each tick reads the player, refreshes both labels and the seek bar, then reposts itself 100
     * ms later. Because the seek bar maximum is the duration in milliseconds, passing the position
     * straight to setProgress lines the thumb up with playback.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Once completed is set, the tick does nothing and does not repost, which ends the
            // loop.
            if (!VideoPlayActivity.this.completed) {
                VideoPlayActivity.this.currentPosition = VideoPlayActivity.this.videoView.getCurrentPosition();
                VideoPlayActivity.this.elapsedMillis = Long.valueOf(VideoPlayActivity.this.elapsedMillis.longValue() + 100);
                VideoPlayActivity.this.startDurationText.setText(VideoPlayActivity.formatDuration(VideoPlayActivity.this.videoView.getCurrentPosition()));
                VideoPlayActivity.this.endDurationText.setText(VideoPlayActivity.formatDuration(VideoPlayActivity.this.videoView.getDuration()));
                VideoPlayActivity.this.seekBar.setProgress(VideoPlayActivity.this.currentPosition);
                VideoPlayActivity.this.handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creationvideo_play);

        // Hides the status bar so the player uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (B() != null) {
            s supportActionBar = (s) B();
            if (!supportActionBar.s) {
                supportActionBar.s = true;
                supportActionBar.g(false);
            }
        }
        // The ad helper is initialized before the banner is created in the adsview container.
        AdHelper.initialize(this);
        AdHelper.createBannerAd(this, findViewById(R.id.adsview));


        this.videoView = findViewById(R.id.MyvideoView);
        this.startDurationText = findViewById(R.id.tvStartDuration);
        this.pathText = findViewById(R.id.save);
        this.endDurationText = findViewById(R.id.tvEndDuration);
        this.playPauseButton = findViewById(R.id.ivPlayPause);
        this.seekBar = findViewById(R.id.VideoSeekbar);
        this.twitterLayout = findViewById(R.id.twitter);
        this.instagramLayout = findViewById(R.id.insta);
        this.whatsappLayout = findViewById(R.id.whattsapp);
        this.facebookLayout = findViewById(R.id.facebook);

        this.twitterLayout.setOnClickListener(this);
        this.instagramLayout.setOnClickListener(this);
        this.whatsappLayout.setOnClickListener(this);
        this.facebookLayout.setOnClickListener(this);


        // A connectivity receiver is registered only when there is no connection at startup, and
        // onDestroy unregisters it only when the field is non-null.
        if (!ConnectionUtil.isConnected(this)) {
            try {
                this.connectivityReceiver = new ConnectivityReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                registerReceiver(this.connectivityReceiver, intentFilter);
            } catch (Exception e) {
            }
        }
        videoPath = getIntent().getStringExtra("pathVideo");
        getIntent().getIntExtra("key", 0);
        Log.d("<<<<<<<<<<<<<", "StrVideoPath ::  " + videoPath);

        pathText.setText(videoPath);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int rate = new Random().nextInt(2);
        Log.e("eeeeeeeeeeeeeee", "random...........   " + rate);
        if (rate == 0) {
            Boolean.valueOf(prefs.getBoolean("rateus", false));
        }


        backButton=findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View v) {
                finish();
            }
        });

        homeButton=findViewById(R.id.homebtn);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoPlayActivity.this,MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        new File(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setOnPlayPauseListner(this);

        // Runs once the player has loaded the file; the seek to 100 ms shows a frame slightly past
        // the start instead of a blank view.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.seekTo(100);
                // Sets seek bar units to milliseconds, which onStopTrackingTouch relies on when it
                // passes progress directly to seekTo.
                VideoPlayActivity.this.seekBar.setMax(mp.getDuration());
                VideoPlayActivity.this.computeProgress(mp.getDuration(), mp.getDuration());
                VideoPlayActivity.this.startDurationText.setText(VideoPlayActivity.formatDuration(mp.getCurrentPosition()));
                VideoPlayActivity.this.endDurationText.setText(VideoPlayActivity.formatDuration(mp.getDuration()));
            }
        });

        findViewById(R.id.ClickVideo).setOnClickListener(this);
        this.videoView.setOnClickListener(this);
        this.playPauseButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        // Marks the end of playback, cancels any pending tick, and shows the full duration in both
        // labels.
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                VideoPlayActivity.this.completed = true;
                VideoPlayActivity.this.handler.removeCallbacks(VideoPlayActivity.this.progressRunnable);
                VideoPlayActivity.this.startDurationText.setText(VideoPlayActivity.formatDuration(mp.getDuration()));
                VideoPlayActivity.this.endDurationText.setText(VideoPlayActivity.formatDuration(mp.getDuration()));
            }
        });

    }

    // Formats milliseconds as mm:ss, or as hh:mm:ss from one hour on.
    public static String formatDuration(long time) {
        // Anything under one second shows as "00:00".
        if (time < 1000) {
            return String.format("%02d:%02d", new Object[]{Integer.valueOf(0), Integer.valueOf(0)});
        }
        // Worked example for 3725000 ms: hours 1, minutes 125000 / 60000 = 2, seconds (125000 -
        // 120000) / 1000 = 5, giving "01:02:05". For 65000 ms the hours are 0, so the short form
        // "01:05" is used.
        long dHours = time / 3600000L;
        long tHours = 3600000L * dHours;
        long minutes = (time - tHours) / 60000L;
        long seconds = ((time - tHours) - ((minutes * 60) * 1000L)) / 1000L;
        return dHours == 0 ? String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}) : String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(dHours), Long.valueOf(minutes), Long.valueOf(seconds)});
    }

    public static void shareVideo(Context context, String path, String packageName) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        String nameApp = null;
        try {
            PackageManager pm = context.getPackageManager();
            // A null launch intent is treated as "not installed". Only the four known package
            // names get a message, and any other name leaves it null.
            if (pm.getLaunchIntentForPackage(packageName) == null) {
                if (packageName.equals("com.whatsapp")) {
                    nameApp = "WhatsApp have not been installed...";
                } else if (packageName.equals("com.instagram.android")) {
                    nameApp = "Instagram have not been installed...";
                } else if (packageName.equals("com.facebook.katana")) {
                    nameApp = "Facebook have not been installed...";
                } else if (packageName.equals("com.twitter.android")) {
                    nameApp = "Twitter have not been installed...";
                }
                Toast.makeText(context, nameApp, Toast.LENGTH_LONG).show();
                // Opens the target's store page through a market: URI. FLAG_ACTIVITY_NEW_TASK lets
                // this start from a Context that is not an Activity.
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                intent1.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.app\n\n");
                intent1.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent1);
                return;
            }
        } catch (Exception e) {
            // Nothing is shared when the check or the store page fails.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Sends the file as a stream of any type. setPackage limits the chooser to the one target
        // app.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", "Made this video from https://play.google.com/store/apps/details?id=com.example.app\n\n");
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
        intent.setPackage(packageName);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Treats currPosition as a percentage of the duration counted in whole seconds. For example,
     * 50 and 12345 give 0.5 × 12 = 6, which becomes 6000 ms.
     */
    public int computeProgress(int currPosition, int duration) {
        return (int) ((((double) currPosition) / 100.0d) * ((double) (duration / 1000))) * 1000;
    }

    /**
     * Removing first keeps at most one pending tick, so repeated calls do not stack several loops
     * that each repost themselves.
     */
    public void restartProgressUpdates() {
        try {
            this.handler.removeCallbacks(this.progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.postDelayed(this.progressRunnable, 100);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ClickVideo:
            case R.id.MyvideoView:
            case R.id.ivPlayPause:
                // Starting playback clears completed, so a later tick keeps reposting instead of
                // stopping at once.
                if (!this.videoView.isPlaying()) {
                    this.videoView.start();
                    this.completed = false;
                    return;
                }
                this.videoView.pause();
                return;
            case R.id.facebook:
                shareVideo(this, this.videoPath, "com.facebook.katana");
                return;
            case R.id.homebtn:
                ConnectionUtil.isConnected(this);
                return;
            case R.id.back:
                finish();
                return;
            case R.id.insta:
                shareVideo(this, this.videoPath, "com.instagram.android");
                return;
            case R.id.twitter:
                shareVideo(this, this.videoPath, "com.twitter.android");
                return;
            case R.id.whattsapp:
                shareVideo(this, this.videoPath, "com.whatsapp");
                return;
            default:
                return;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops ticks while the user drags, so the loop does not keep moving the thumb away from
        // the finger.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressRunnable);
        // Progress is in milliseconds, so seekTo receives it unchanged. Ticks resume only if the
        // player is still playing, so a paused video keeps the chosen position on the seek bar.
        this.currentPosition = computeProgress(seekBar.getProgress(), this.videoView.getDuration());
        this.videoView.seekTo(seekBar.getProgress());
        if (this.videoView.isPlaying()) {
            restartProgressUpdates();
        }
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and pending ticks removed before super.onDestroy, so no tick runs
        // against a destroyed activity.
        this.videoView.stopPlayback();
        this.handler.removeCallbacks(this.progressRunnable);
        if (this.connectivityReceiver != null) {
            unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing does not remove pending ticks or set completed. The loop keeps refreshing the
        // labels from the paused position.
        this.videoView.pause();
    }

    /**
     * Receives Wi-Fi state and connectivity change broadcasts while registered. onReceive clears
     * initialized on the first broadcast, then checks whether Wi-Fi or mobile data is available
     * together with ConnectionUtil.isConnected.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        public boolean initialized = true;

        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.initialized) {
                this.initialized = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // getNetworkInfo returns null for a network type the device lacks.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((wifiNetwork != null && wifiNetwork.isAvailable() || mNetwork != null && mNetwork.isAvailable()) && ConnectionUtil.isConnected(context)) {
            }
        }
    }

}
