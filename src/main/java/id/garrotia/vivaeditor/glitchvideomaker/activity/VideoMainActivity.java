/*
 * Edits one video picked elsewhere. onCreate reads the "uri" extra and measures the first frame.
 * It builds one clip with a thumbnail strip for the timeline and attaches the main player to a GPU
 * preview view that shares the glFilter object. Buttons and bottom-navigation items all go through
 * applyMode, which rebuilds the effect or ratio button row, switches the timeline mode, leaves the
 * editor, or starts an export on a single-thread executor with a filter copied from the current
 * scale and filter index. A 10 ms fixed-rate executor posts messages to a ProgressHandler, while
 * applyFilterAtTime and applyGlitchEffect fill a filter's fields from a time and the list of
 * glitch spans. A second player carries an optional soundtrack started at the clip's start, and a
 * third only previews entries of the audio list.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.c.s;

import c.f.b.a.a0;
import c.f.b.a.g1;
import c.f.b.a.h0;
import c.f.b.a.h1;
import c.f.b.a.j0;
import c.f.b.a.j1;
import c.f.b.a.k0;
import c.f.b.a.k1;
import c.f.b.a.m1.o;
import c.f.b.a.o0;
import c.f.b.a.t1.c0;
import c.f.b.a.t1.p;
import c.f.b.a.w0;
import c.f.b.a.x1.r;
import c.f.b.a.x1.u;
import c.f.b.a.y1.z;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.templatemela.startpointseekbar.player.GPUPlayerView;

import ads.AdHelper;
import ads.AppDirectories;
import app.audio.picker.AudioLibrary;
import app.audio.picker.AudioListFragment;
import app.video.events.ProgressHandler;
import app.video.events.SaveVideoCallback;
import app.timeline.marker.PendingMarker;
import app.timeline.BitmapScaler;
import app.timeline.ConnectionUtil;
import app.timeline.RatioIndexMap;
import app.timeline.TimeSegment;
import app.glitch.touch.ChoiceClickListener;
import app.glitch.touch.ChoiceHost;
import app.glitch.touch.IndexedClickListener;
import app.glitch.touch.PlayerCallback;
import app.glitch.touch.VideoEditorHost;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.customview.GlitchVideoTimelineView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoMainActivity extends b.b.c.g_2 implements PlayerCallback, ChoiceHost, VideoEditorHost, AudioListFragment.AudioItemListener {
    /**
     * Used as the context for data-source factories and for the second MediaMetadataRetriever
     * built in onCreate.
     */
    public Context context = this;


    /**
     * Mode numbers used by applyMode: 0 effect list, 1 ratio list, 2 trim, 3 glitch buttons, 4
     * export, 5 back button, 6 back key; pendingMode records the last one requested.
     */
    public static final int EFF = 0;
    /**
     * Set by loadAudio and cleared when the Audio item removes the soundtrack; the export also
     * uses it to choose between glitchPhotoDir and AppDirectories.photoDir.
     */
    public boolean audioLoaded = false;
    public static final int BTN_BACK = 5;
    public long heldEndMs = 0;
    /**
     * Copied into the export filter's k field when a save starts.
     */
    public int filterIndex = 0;
    public boolean speedDummy = false;
    public boolean exportingFlag = false;
    /**
     * Created empty in onCreate and handed to the timeline view, so spans it adds are the ones
     * applyFilterAtTime scans.
     */
    public List<TimeSegment> filterSpans;
    /**
     * Measured once from topContainer after the first layout; both stay 0 until then, and
     * applyAspectRatio only resizes the preview once previewWidth is above 0.
     */
    public int previewWidth, previewHeight;
    /**
     * Holds exactly one clip after onCreate; the startTime and endTime of entry 0 bound the export
     * range, the soundtrack start and playView's rewind check.
     */
    public List<BitmapScaler> mediaClips = new ArrayList<>();
    /**
     * Static, and set again in each onCreate to a "Glitch Photo" folder under the app's external
     * pictures directory; exports with a soundtrack are written there.
     */
    public static File glitchPhotoDir;

    public int outputHeightPlaceholder = 0;
    public long heldStartMs = 0;
    /**
     * Set true when an export starts; while true, mode 6 (the back key) is ignored by applyMode.
     */
    public boolean exporting;
    public int saveProgress;
    public boolean touching, playedByTouch;
    public int pendingMode;
    public Uri videoUri;

    /**
     * Filter attached to the preview view; applyAspectRatio writes scaleX and scaleY into its o
     * and p fields.
     */
    public c.g.a.c.b_2 glFilter;
    public int videoWidth, videoHeight;
    /**
     * Width over height of the output: the source ratio for the "keep" choice, otherwise the
     * chosen size's ratio; resizePreview sizes the preview from it.
     */
    public double aspectRatio;

    /**
     * Fractions no greater than 1 that shrink the source along one axis so it fits the output
     * frame without stretching.
     */
    public float scaleX, scaleY;


    /**
     * Export size and preview shape; the 720 defaults are replaced by applyAspectRatio during
     * onCreate.
     */
    public int outputWidth = 720, outputHeight = 720;
    public Uri audioUri;
    public g1 audioPlayer;
    public g1 previewPlayer;
    public g1 player;
    public GPUPlayerView previewView;
    public GlitchVideoTimelineView timelineView;
    public int heldKind = 1;
    public ProgressBar progress;
    /**
     * Span given to the timeline as its temporary span; it starts at (0, 0, 0).
     */
    public TimeSegment tempSpan;
    /**
     * Created with message 1 by startTimer and kept across restarts; the export sets its
     * messageWhat to 3.
     */
    public TimerTick timerTask;
    public Handler timerHandler;
    /**
     * Built with the main player and no audio player; loadAudio later stores the soundtrack player
     * in it.
     */
    public PendingMarker timelineCallback;
    public String outputPath;
    /**
     * Non-null only when onCreate found no network and registered it; onBackPressed and onDestroy
     * unregister it and clear the field so it is unregistered once.
     */
    public NetworkReceiver networkReceiver;
    public ScheduledExecutorService timerExecutor;
    public LinearLayout topContainer;

    /**
     * Audio-list button currently showing the pause icon, or null when no list item is being
     * previewed.
     */
    public ImageButton selectedButton;


    /**
     * Each mode either rebuilds the shared button row and falls through to the common tail, which
     * sets the timeline mode and hides textView2, or returns early; modes 3, 4, 5 and 6 return
     * early and skip that tail.
     */
    public void applyMode(int mode) {
        // Overwritten by each case that reaches the tail; only mode 2 chooses TRIM.
        GlitchVideoTimelineView.TimelineMode editMode = GlitchVideoTimelineView.TimelineMode.EFFECT;
        LinearLayout stack;

        Log.e("intent i=", String.valueOf(mode));
        switch (mode) {
            // Builds 13 effect buttons for indexes 0 to 12, where 0 is labelled "None" and the
            // rest "Filter-1" to "Filter-12"; each icon is the raw resource "iconfilt" plus the
            // index.
            case EFF:
                stack = findViewById(R.id.buttonEffectContainer);

                // Cleared first so switching modes repeatedly does not pile up buttons.
                stack.removeAllViews();

                for (int j = 0; j <= 12; j++) {
                    View eff = getLayoutInflater().inflate(R.layout.button_filter, null);
                    ImageView image = eff.findViewById(R.id.filter_image);
                    ImageView child = eff.findViewById(R.id.clickbtn);
                    child.setVisibility(View.GONE);
                    TextView filterName = eff.findViewById(R.id.filter_text);
                    filterName.setText("None");
                    if (j > 0) {
                        filterName.setText("Filter-" + j);
                    }
                    // The try-with-resources closes the raw stream; an IOException while decoding
                    // or closing is swallowed and leaves that button without an icon.
                    try (InputStream raw = getResources().openRawResource(getResources().getIdentifier("iconfilt" + j, "raw", getPackageName()))) {
                        image.setImageBitmap(BitmapFactory.decodeStream(new BufferedInputStream(raw)));
                    } catch (IOException ignored) {
                    }
                    stack.addView(eff);
                    // The listener receives the button's index, so index 0 is the "None" entry.
                    eff.setOnClickListener(new ChoiceClickListener(this, j));
                }
                editMode = GlitchVideoTimelineView.TimelineMode.EFFECT;
                break;
            case 1:
                // Seven labels paired with the choice numbers 1 to 7; the label at index j uses
                // icon "ratio" plus j + 1, and the listener gets the whole number array plus j.
                String[] asd = new String[]{"ORI", "1:1", "16:9", "9:16", "4:3", "3:4", "4:5"};
                int[] same = new int[]{1, 2, 3, 4, 5, 6, 7};
                stack = findViewById(R.id.buttonEffectContainer);

                stack.removeAllViews();
                for (int j = 0; j < 7; j++) {
                    View view = getLayoutInflater().inflate(R.layout.button_filter1, null);

                    TextView filterName = view.findViewById(R.id.filter_text);
                    filterName.setText(asd[j]);
                    ImageView image = view.findViewById(R.id.filter_image);
                    try (InputStream raw = getResources().openRawResource(getResources().getIdentifier("ratio" + (j + 1), "raw", getPackageName()))) {
                        image.setImageBitmap(BitmapFactory.decodeStream(new BufferedInputStream(raw)));
                    } catch (IOException ignored) {
                    }
                    stack.addView(view);
                    view.setOnClickListener(new IndexedClickListener(this, same, j));
                }
                editMode = GlitchVideoTimelineView.TimelineMode.EFFECT;
                break;
            // Trim needs no buttons, so the row is only emptied before the timeline switches to
            // TRIM.
            case 2:
                stack = findViewById(R.id.buttonEffectContainer);

                stack.removeAllViews();
                editMode = GlitchVideoTimelineView.TimelineMode.TRIM;
                break;
            // Glitch buttons come from a helper instead of this row code, and textView2 is shown;
            // the early return stops the tail from hiding it again.
            case 3:
                c.f.b.c.Helpers.addGlitchButtons(this, this);
                timelineView.setMode(GlitchVideoTimelineView.TimelineMode.EFFECT);
                findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                return;
            // Pauses both players, shows the play button and a clickable loading overlay, and
            // marks the export as running before any file work.
            case 4:

                pauseAll();
                findViewById(R.id.playButton).setVisibility(View.VISIBLE);
                findViewById(R.id.saveLoadingView).setVisibility(View.VISIBLE);
                findViewById(R.id.saveLoadingView).setClickable(true);
                exporting = true;
                // From the next tick on, the timer sends message 3 to the handler instead of 1.
                timerTask.messageWhat = 3;

                Environment.getExternalStorageDirectory().toString();

                File saveDir;
                // Exports with a soundtrack go to glitchPhotoDir, others to
                // AppDirectories.photoDir; both folders are created, and mkdirs results are not
                // checked.
                if (audioLoaded) {
                    saveDir = glitchPhotoDir;
                } else {
                    saveDir = AppDirectories.photoDir;
                }

                saveDir.mkdirs();
                AppDirectories.photoDir.mkdirs();



                // The name is a timestamp down to the second, so two saves in the same second map
                // to the same path.
                File file = new File(saveDir, "" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp4");

                outputPath = file.getAbsolutePath();


                // A separate filter for the export, so the preview's glFilter keeps its own state;
                // q starts at 1 and k takes the chosen filter index.
                c.g.a.c.b_2 filter = new c.g.a.c.b_2(this);
                filter.o = scaleX;
                filter.p = scaleY;
                filter.q = 1;
                filter.k = filterIndex;
                // The source is rebuilt as a file Uri from videoUri's string form.
                Uri sourceFile = Uri.fromFile(new File(String.valueOf(videoUri)));

                Log.e("save audio path", String.valueOf(audioUri));
                // audioUri is passed as is, so it is null when no soundtrack is loaded.
                c.g.a.b.d_2 exporter = new c.g.a.b.d_2(sourceFile, file.getAbsolutePath(), this, audioUri);
                // The export size is the output size chosen by applyAspectRatio, for example 1280
                // by 720 for a 16:9 choice.
                exporter.k = new Size(outputWidth, outputHeight);
                exporter.f = c.g.a.e.b_2.NOSCALE;
                exporter.l = 1;
                exporter.g = filter;

                // The export runs from the clip's startTime to its endTime, so a fresh clip
                // exports from 0 to its full duration.
                exporter.q = mediaClips.get(0).startTime;
                exporter.p = mediaClips.get(0).endTime;

                // The callback receives the export filter, the object whose fields change during
                // the export.
                exporter.h = new SaveVideoCallback(this, filter);
                // The exporter's executor is created only when it has none; the export runnable is
                // then queued on it and applyMode returns at once.
                if (exporter.e == null) {
                    exporter.e = Executors.newSingleThreadExecutor();
                }
                exporter.e.execute(new c.g.a.b.e_2(exporter));



                // The timeline mode and textView2 stay as they were during an export.
                return;
            // Both back paths pause the players and finish; mode 6 alone is ignored while
            // exporting, and control then falls into the default return.
            case BTN_BACK:
            case 6:
                // The back key is ignored while a video is being saved; the back button is not.
                if (mode == 6 && exporting) {
                    return;
                }
                pauseAll();
                finish();
            default:
                return;
        }
        // Common tail for modes 0, 1 and 2.
        timelineView.setMode(editMode);
        findViewById(R.id.textView2).setVisibility(View.GONE);
    }



    /**
     * Stores the Uri and sets audioLoaded before anything else, so a null Uri still leaves both
     * set when requireNonNull then throws.
     */
    public void loadAudio(Uri uri) {
        audioUri = uri;
        audioLoaded = true;
        Log.e("ttt", String.valueOf(uri));

        // Plays the chosen audio on audioPlayer while the video player is muted.
        r dataSourceFactory;
        dataSourceFactory = new r(this, z.t(this, "simpleExoPlayer"));
        c.f.b.a.q1.e_2 extractorsFactory = new c.f.b.a.q1.e_2();
        u loadErrorPolicy = new u();
        Collections.emptyList();
        Collections.emptyMap();
        List streamKeys = Collections.emptyList();
        List subtitles = Collections.emptyList();
        c.f.b.a.w1.e_2.e(true);
        o0.d_2 properties = null;
        String mediaId;
        if (uri != null) {
            // The properties object carries only the Uri and empty stream-key and subtitle lists;
            // its a and h fields feed the media source below.
            properties = new o0.d_2(uri, null, null, streamKeys, null, subtitles, null, null, null);
            mediaId = uri.toString();
        } else {
            mediaId = null;
        }
        Objects.requireNonNull(mediaId);
        Objects.requireNonNull(properties);
        p mediaSource = new p(properties.a, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, properties.h, null);
        // The soundtrack player gets the new source, and the timeline callback gets a handle to
        // that player.
        audioPlayer.u(mediaSource);
        timelineCallback.audioPlayer = audioPlayer;
        // Both players are put at the clip's startTime, the same start the export uses, so audio
        // and video begin together.
        player.n(mediaClips.get(0).startTime);
        player.B();
        // The computed volume is stored in player.A and pushed through w and to every listener of
        // player.f only when it differs from the current value, so a repeated call changes nothing
        // further.
        float volume = z.g(0.0F, 0.0F, 1.0F);
        if (player.A != volume) {
            player.A = volume;
            player.w(1, 2, player.n_2.g * volume);
            for (o audioListener : player.f) {
                audioListener.x(volume);
            }
        }
        // Both players now sit at the same start, so playAll starts them together.
        audioPlayer.n(mediaClips.get(0).startTime);
        playAll();
    }


    /**
     * Chooses the output size from a ratio choice, then the scale that fits the source inside it.
     * For a 1920x1080 source: the "keep" choice gives 1280x720 (1.777 times 720); choice 1:1 gives
     * 720x720, and since 1.777 is greater than 1, scaleY becomes 1 / 1.777 = 0.5625 and scaleX
     * stays 1.
     */
    public final void applyAspectRatio(int choice) {
        // A choice matching 1 keeps the source ratio at a height of 720.
        if (b.g.b.RatioChoice.same(choice, 1)) {
            outputHeight = 720;
            aspectRatio = (double) videoWidth / videoHeight;
            outputWidth = (int) (aspectRatio * 720.0);
        } else {
            Size size;
            // The case number comes from the choice's ordinal through RatioIndexMap; any other
            // value falls back to a 1x1 size.
            switch (RatioIndexMap.choiceIndex[b.g.b.RatioChoice.ordinal(choice)]) {
                case 1:
                    size = new Size(720, 720);
                    break;
                case 2:
                    size = new Size(1280, 720);
                    break;
                case 3:
                    size = new Size(720, 1280);
                    break;
                case 4:
                    size = new Size(960, 720);
                    break;
                case 5:
                    size = new Size(720, 960);
                    break;
                case 6:
                    size = new Size(720, 900);
                    break;
                default:
                    size = new Size(1, 1);
                    break;
            }
            outputWidth = size.getWidth();
            outputHeight = size.getHeight();
            aspectRatio = ((double) outputWidth / (double) outputHeight);
        }
        Size sourceSize = new Size(videoWidth, videoHeight);
        Size referenceSize = new Size(outputWidth, outputHeight);



        // Reset to 1 so equal ratios, such as a 16:9 source on a 1280x720 output, keep both scales
        // at 1.
        scaleX = 1;
        scaleY = 1;
        double referenceRatio = ((double) referenceSize.getWidth() / (double) referenceSize.getHeight());
        double currentRatio = ((double) sourceSize.getWidth() / (double) sourceSize.getHeight());
        // A wider source is squeezed vertically. For a 1920x1080 source on 720x1280, the reference
        // ratio is 0.5625, so scaleY = 0.5625 / 1.777 = 0.3164.
        if (currentRatio > referenceRatio) {
            scaleY = (float) (referenceRatio / currentRatio);
            scaleX = 1;
        }
        // A narrower source is squeezed horizontally. For a 1080x1920 source on 720x720, scaleX =
        // 0.5625 / 1 = 0.5625.
        if (referenceRatio > currentRatio) {
            scaleX = (float) (currentRatio / referenceRatio);
            scaleY = 1;
        }


        System.out.println(new StringBuilder("AAS SCALE NYA").append(videoWidth).append(":").append(videoHeight).append(" / ").append(outputWidth).append(":").append(outputHeight).append(" / ").append(scaleX).append(":").append(scaleY).toString());
        // glFilter and previewView must exist before this runs, which is why onCreate creates them
        // before its first call.
        glFilter.o = scaleX;
        glFilter.p = scaleY;
        previewView.f = new Size(videoWidth, videoHeight);
        previewView.c = new Size(outputWidth, outputHeight);
        // During onCreate previewWidth is still 0, so no resize happens there.
        if (previewWidth > 0) {
            resizePreview(previewWidth);
        }
    }

    /**
     * Sets q to 0 first, so a time outside every span gets no effect. Spans are scanned from last
     * to first, so the latest-added span wins on overlap. Both bounds are exclusive: for a span
     * from 1000 to 2000, time 1000 gets nothing and time 1500 gets the span's index as the effect
     * kind.
     */
    public void applyFilterAtTime(c.g.a.c.b_2 targetFilter, long currentTime) {
        targetFilter.q = 0;
        for (int i = filterSpans.size(); --i >= 0; ) {
            TimeSegment filter = filterSpans.get(i);
            if (currentTime > filter.startMs && currentTime < filter.endMs) {
                applyGlitchEffect(targetFilter, filter.index, currentTime);
                return;
            }
        }
    }

    /**
     * Fills the filter's q (effect kind), r (data array) and l, m, n from the time. Cases that
     * break write gs into l at the end. Cases that return set l themselves, or leave it at the 0
     * set at the top. Many values are ramps of the time modulo a period: at 2500 ms a one-second
     * ramp gives 500 / 1000 = 0.5.
     */
    public void applyGlitchEffect(c.g.a.c.b_2 filter, int kind, long currentTime) {
        filter.l = 0;
        filter.m = 0;
        float gs = 0;
        int i;
        float[] arr;
        int offset;
        long cx;
        switch (kind) {
            // Kind 0 and unknown kinds leave q as the caller set it and write l = 0.
            case 0:
                break;
            case 1:
                filter.q = 1;
                // New stripe data is taken only in the first 10 ms of each 20 ms window, so r
                // keeps its last array the rest of the time.
                if (currentTime % 20 < 10) {
                    filter.r = c.f.b.c.Helpers.stripeData();
                }
                break;
            case 2:
                filter.q = 1;
                // Stripes refresh in the first 10 ms of each 50 ms window, and l ramps from 0 to 1
                // across each second.
                if (currentTime % 50 < 10) {
                    filter.r = c.f.b.c.Helpers.stripeData();
                }
                gs = (float) (currentTime % 1000) / 1000f;
                break;
            case 3:
                filter.q = 3;
                // Up to 20 groups of six floats (0, 1, start, start plus width, an amount from
                // 0.01 to 0.03, a value from 0 to 3). Each accepted row skips ahead by width times
                // 200 rows, and unused slots stay 0.
                arr = new float[120];
                offset = 0;
                for (i = 0; i < 100; i++) {
                    if (Math.random() > 0.1) {
                        float pos = (float) i / 100;
                        float gw = (float) c.f.b.c.Helpers.randomBetween(0.01, 0.04);
                        i += (int) (gw * 200);
                        arr[offset++] = 0;
                        arr[offset++] = 1;
                        arr[offset++] = pos;
                        arr[offset++] = pos + gw;
                        arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0.01, 0.03);
                        arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0, 3);
                        if (offset >= arr.length) {
                            break;
                        }
                    }
                    if (offset >= arr.length) {
                        break;
                    }
                }
                filter.r = arr;
                // Divided by 10000, so l only spans 0 to 0.0999; at 1500 ms it is 500 / 10000 =
                // 0.05.
                gs = (float) (currentTime % 1000) / 10000f;
                break;
            case 4:
                filter.q = 4;
                arr = new float[120];
                offset = 0;
                // Like kind 3 but only rows 0 to 29, narrower widths and larger amounts. l follows
                // a 3-second ramp and m a 500 ms ramp; the return keeps gs from overwriting l.
                for (i = 0; i < 30; i++) {
                    if (Math.random() > 0.3) {
                        float pos = (float) i / 100;
                        float gw = (float) c.f.b.c.Helpers.randomBetween(0.01, 0.02);
                        i += (int) (gw * 110);
                        arr[offset++] = 0;
                        arr[offset++] = 1;
                        arr[offset++] = pos;
                        arr[offset++] = pos + gw;
                        arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0.2, 0.4);
                        arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0, 3);
                        if (offset >= arr.length) {
                            break;
                        }
                    }
                    if (offset >= arr.length) {
                        break;
                    }
                }
                filter.r = arr;
                filter.l = (float) (currentTime % 3000) / 3000f;
                filter.m = (float) (currentTime % 500) / 500f;
                return;
            case 5:
                filter.q = 5;
                gs = (float) (currentTime % 3000) / 3000f;
                break;
            case 6:
                // Uses q = 5 like kind 5 but swaps q to 100 during the first 30 ms of each 60 ms
                // window, with l on a 3-second ramp.
                filter.q = 5;
                filter.l = (float) (currentTime % 3000) / 3000f;
                if (currentTime % 60 < 30) {
                    filter.q = 100;
                }
                return;
            case 7: {
                filter.q = 7;
                // Over each 500 ms, l rises from 1 to 1.5 while m falls from 0.25 to 0; at 250 ms,
                // phase 0.5 gives l = 1.25 and m = 0.125.
                float phase = (float) (currentTime % 500) / 500;
                filter.l = phase / 2 + 1;
                filter.m = (1 - phase) / 4;
                return;
            }
            case 8: {
                filter.q = 8;
                // Phase is a triangle: 0.5 at the start of each 500 ms, 0 at 250 ms, then climbing
                // back toward 0.5. At 0 ms, l = 1.05 and m = 1.0; at 250 ms, l = 1.0 and m = 1.05.
                float phase = (float) Math.abs(250 - (currentTime % 500)) / 500;
                filter.l = phase / 10 + 1;
                filter.m = Math.abs(0.5f - phase) / 10 + 1;
                return;
            }
            case 9: {
                filter.q = 8;
                long cycle = currentTime % 1000;
                // Sign of the position against the 250 ms mark.
                int cmp;
                if (cycle > 250) {
                    cmp = 1;
                } else if (cycle == 250) {
                    cmp = 0;
                } else {
                    cmp = -1;
                }
                // sign holds 1, 0 or 65535. Only 0 sets direction to 0; both 1 and 65535 are above
                // 0, so direction stays 1. At cycle 100, wave = -25 / 125 = -0.2, giving l = 0.98
                // and m = 1.07. At cycle 250, and at any cycle from 500 up, wave is 0, giving l =
                // 1.0 and m = 1.05.
                int sign;
                if (cmp > 0) {
                    sign = 1;
                } else if (cmp == 0) {
                    sign = 0;
                } else {
                    sign = 65535;
                }
                int direction = 1;
                if (sign <= 0) {
                    if (sign != 0) {
                        direction = 65535;
                    } else {
                        direction = 0;
                    }
                }
                float wave = (direction < 0 ? Math.abs(125L - cycle) : direction > 0 && cycle < 500L ? -Math.abs(125L - cycle) : 0L)
                        / 125.0f;
                filter.l = wave / 10 + 1;
                filter.m = Math.abs(0.5f - wave) / 10 + 1;
                return;
            }
            case 10:
                filter.q = 10;
                arr = new float[120];
                offset = 0;
                // i only advances on an accepted row. A row gets a height from 0.1 to 0.3 and
                // moves i ahead by height times 90, from 9 to 27.
                for (i = 0; i < 100; ) {
                    if (Math.random() > 0.5) {
                        float y = (float) i / 100;
                        float gy = (float) c.f.b.c.Helpers.randomBetween(0.1, 0.3);
                        int clip = (int) (gy * 90);
                        i += clip;

                        int x;
                        // A column taken at x moves the next try to x + 91, so a row holds at most
                        // two columns. Each writes six floats, and the inner loop stops once the
                        // array holds 120.
                        for (x = 0; x < 100; x++) {
                            if (Math.random() > 0.5) {
                                float xx = (float) x / 100;
                                arr[offset++] = xx;
                                arr[offset++] = xx + 1;
                                arr[offset++] = y;
                                arr[offset++] = y + gy;
                                arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0.01, 0.05);
                                arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0, 1);
                                x += 90;
                            }
                            if (offset >= arr.length) {
                                break;
                            }
                        }
                    } else if (offset >= arr.length) {
                        break;
                    }
                }
                filter.r = arr;
                // l and m share the one-second ramp, and the tail writes the same gs to l again.
                gs = (float) (currentTime % 1000) / 1000;
                filter.l = gs;
                filter.m = gs;
                break;
            case 11:
                filter.q = 11;
                arr = new float[120];
                offset = 0;
                for (i = 0; i < 100; ) {
                    if (Math.random() > 0.5) {
                        float y = (float) i / 100;
                        // Same layout as kind 10 but with rows 0.3 to 0.6 tall, so i advances 27
                        // to 54 per accepted row and fewer rows fit.
                        float gy = (float) c.f.b.c.Helpers.randomBetween(0.3, 0.6);
                        int clip = (int) (gy * 90);
                        i += clip;

                        int x;
                        for (x = 0; x < 100; x++) {
                            if (Math.random() > 0.5) {
                                float xx = (float) x / 100;
                                arr[offset++] = xx;
                                arr[offset++] = xx + 1;
                                arr[offset++] = y;
                                arr[offset++] = y + gy;
                                arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0.01, 0.05);
                                arr[offset++] = (float) c.f.b.c.Helpers.randomBetween(0, 1);
                                x += 90;
                            }
                            if (offset >= arr.length) {
                                break;
                            }
                        }
                    } else if (offset >= arr.length) {
                        break;
                    }
                }
                filter.r = arr;
                gs = (float) (currentTime % 1000) / 1000;
                filter.l = gs;
                filter.m = gs;
                break;
            case 12:
                filter.q = 12;
                // Kinds 12 and 13 take fresh block data each call, l on a one-second ramp, m fixed
                // at 0.1 and n random in [0, 1).
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                filter.n = (float) (Math.random());
                return;
            case 13:
                filter.q = 13;
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                filter.n = (float) (Math.random());
                return;
            case 14:
                filter.q = 14;
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                // For kinds 14 to 17, n is drawn in [-0.1, 0.1) instead.
                filter.n = (float) (Math.random()) * 0.2f - 0.1f;
                return;
            case 15:
                filter.q = 15;
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                filter.n = (float) (Math.random()) * 0.2f - 0.1f;
                return;
            case 16:
                filter.q = 16;
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                filter.n = (float) (Math.random()) * 0.2f - 0.1f;
                return;
            case 17:
                filter.q = 17;
                filter.r = c.f.b.c.Helpers.blockData();
                filter.l = ((float) (currentTime % 1000)) / 1000;
                filter.m = 0.1f;
                filter.n = (float) (Math.random()) * 0.2f - 0.1f;
                return;
            case 18:
                filter.q = 18;
                // A 4-second triangle: 0 at 0 ms, 1 at 2000 ms, back toward 0 at 4000 ms. At 3000
                // ms it gives (4000 - 3000) / 2000 = 0.5.
                cx = currentTime % 4000;

                gs = cx < 2000 ? cx : 4000 - cx;
                gs /= 2000;
                break;
            case 19:
                filter.q = 19;
                cx = currentTime % 4000;
                gs = cx < 2000 ? cx : 4000 - cx;
                gs /= 2000f;
                break;
            default:
                break;
        }
        // Reached by kinds 0 to 3, 5, 10, 11, 18, 19 and unknown ones; all the others have
        // returned earlier.
        filter.l = gs;
    }


    @Override
    public void onItemMenuClicked(AudioLibrary.AudioItem item, ImageButton clickedButton) {
        if (selectedButton == clickedButton) {
            clickedButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            previewPlayer.x(false);

            selectedButton = null;
            return;
        }

        if (selectedButton != null) {
            selectedButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        }
        selectedButton = clickedButton;
        clickedButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));

        pauseAll();
        previewPlayer.u(new c0.b_2(new r(this.context, z.t(this.context, "app.example.clipfx")), new c.f.b.a.q1.e_2()).a(item.uri));
        previewPlayer.x(true);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_new);


        // When B() returns an object, it is cast to s and, guarded by its s flag, g(false) runs
        // only once.
        if (B() != null) {
            s ab = (s) B();
            if (!ab.s) {
                ab.s = true;
                ab.g(false);
            }
        }
        LinearLayout adview;

        // Ads are initialized before the banner is created in the adsview container.
        AdHelper.initialize(this);
        adview = findViewById(R.id.adsview);
        AdHelper.createBannerAd(this, adview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preset handed to applyAspectRatio for the first output size.
        int sourcePreset = 2;
        Bundle extras = getIntent().getExtras();
        MediaMetadataRetriever metaRetriever;
        // The receiver is registered only when no network is available at start; registration
        // failures are swallowed.
        if (!ConnectionUtil.isNetworkAvailable(this)) {

            try {


                networkReceiver = new NetworkReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                registerReceiver(networkReceiver, filter);

            } catch (Exception ignored) {


            }

        }

        // Check if video source was specified in intent.
        glitchPhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "Glitch Photo");
        if (extras != null) {
            videoUri = Uri.parse(extras.getString("uri"));
            Log.e("video url", String.valueOf(videoUri));
            metaRetriever = new MediaMetadataRetriever();
            // The size of the first decoded frame is taken as the video's width and height for all
            // ratio math.
            metaRetriever.setDataSource(this.context, videoUri);
            Bitmap bmout = metaRetriever.getFrameAtTime();
            videoWidth = bmout.getWidth();
            videoHeight = bmout.getHeight();

            // Created here because applyAspectRatio writes into glFilter and previewView.
            glFilter = new c.g.a.c.b_2(this);
            previewView = findViewById(R.id.videoPreview);
            applyAspectRatio(sourcePreset);

            // Duration of the video source, in milliseconds.
            long duration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));



            // One clip spans the whole video: position and start at 0, end and out at the
            // duration.
            BitmapScaler m = new BitmapScaler(this, UUID.randomUUID().toString());
            m.uri = videoUri;
            Bitmap bmp;

            m.positionMs = 0;
            m.startTime = 0;
            m.endTime = duration;
            m.outMs = duration;

            int bitmapWidth = bmout.getWidth();
            int bitmapHeight = bmout.getHeight();

            // A 50-pixel-high thumbnail keeping the frame's ratio: 1920x1080 gives a width of
            // (int) 88.88 = 88, so the result is 88x50. It is replaced by the strip below.
            float desiredScale = 50f;
            int desiredWidth = (int) ((float) bitmapWidth / (float) bitmapHeight * desiredScale);
            float scaleWidth = (float) desiredWidth / bitmapWidth;
            float scaleHeight = desiredScale / bitmapHeight;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            bmp = Bitmap.createBitmap(bmout, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            bmout.recycle();
            m.bitmap = bmp;

            // A second retriever on the clip's own context and Uri; only the width-to-height ratio
            // of its scaled frame is kept, in scaleHeight.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(m.context, m.uri);

            Bitmap frame = m.scale(retriever.getFrameAtTime());

            scaleHeight = (float) frame.getWidth() / (float) frame.getHeight();
            frame.recycle();

            // Thumbnail strip for the timeline.
            desiredScale = 200f;
            // Each strip tile is 200 pixels high and ratio times 200 wide and covers ratio times
            // 10000 ms, so msPerPixel stays close to 50 whatever the ratio. For 1.777: 355 pixels
            // and 17777 ms give 50.08 ms per pixel, and a 60 s video gives a strip 1198 pixels
            // wide.
            desiredWidth = (int) (scaleHeight * desiredScale);
            long ms = (long) (scaleHeight * 10000f);

            float msPerPixel = (float) ms / (float) desiredWidth;
            int targetWidth = (int) ((float) m.outMs / msPerPixel);


            bmp = Bitmap.createBitmap(targetWidth, (int) desiredScale, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            // The white fill shows as 2-pixel borders because each tile is drawn inset by 2 on
            // every side.
            canvas.drawRect(new Rect(0, 0, targetWidth, (int) desiredScale), paint);
            // Tiles are taken every ms milliseconds up to the clip's end, and getFrameAtTime takes
            // microseconds, hence times 1000. A 60 s video with 17777 ms tiles takes frames at 0,
            // 17777, 35554 and 53331; a last tile past the strip's width is cut off by the canvas.
            for (long time = 0; time <= m.outMs; time += ms) {
                frame = m.scale(retriever.getFrameAtTime(time * 1000));
                int left = (int) (time / msPerPixel);
                canvas.drawBitmap(frame, new Rect(0, 0, frame.getWidth(), frame.getHeight()),
                        new Rect(left + 2, 2, left + desiredWidth - 2, (int) desiredScale - 2), null);
                frame.recycle();
            }
            // release is declared to throw IOException; failures here are ignored.
            try {
                metaRetriever.release();
                retriever.release();
            } catch (IOException ignored) {
            }

            m.bitmap = bmp;
            mediaClips.add(m);
            bmout.recycle();
            // Spans start empty, and the temporary span covers nothing.
            filterSpans = new ArrayList<TimeSegment>();

            tempSpan = new TimeSegment(0, 0, 0);



            // Three players are used: player for the video, audioPlayer for the chosen soundtrack,
            // previewPlayer only for previewing items in the audio list.
            player = new g1.b_2(this).a();

            audioPlayer = new g1.b_2(this).a();

            previewPlayer = new g1.b_2(this).a();

            // The video source comes from videoUri and playback starts before the player is
            // attached to the preview view.
            player.u(new c0.b_2(new r(this.context, z.t(this.context, "app.example.clipfx")), new c.f.b.a.q1.e_2()).a(videoUri));
            playAll();

            // The timeline gets the clip list, the span list, the temporary span, and a callback
            // holding the main player.
            timelineView = findViewById(R.id.timelineView);
            timelineView.setMediaList(mediaClips);
            timelineView.setFilterUsedList(filterSpans);
            timelineView.setFilterUsedTemp(tempSpan);
            timelineCallback = new PendingMarker(player, null);
            timelineView.setCallback(timelineCallback);

            timelineView.setMode(GlitchVideoTimelineView.TimelineMode.EFFECT);

            // The preview starts with block data in r, q = 0 and filter index 0, so no effect
            // shows until a span or a choice sets one.
            glFilter.r = c.f.b.c.Helpers.blockData();
            glFilter.q = 0;

            glFilter.k = 0;


            // Releases the player previously attached to the preview, then attaches the new one.
            GPUPlayerView view = previewView;
            g1 newPlayer = player;
            g1 oldPlayer = view.d;
            if (oldPlayer != null) {
                oldPlayer.B();
                oldPlayer.m_2.a(false);
                h1 noisyManager = oldPlayer.o;
                // The i flag makes sure the noisy receiver is unregistered only once.
                if (!noisyManager.i) {
                    noisyManager.a.unregisterReceiver(noisyManager.e);
                    noisyManager.i = true;
                }
                j1 wakeLockManager = oldPlayer.p_2;
                wakeLockManager.d = false;
                wakeLockManager.a();
                k1 wifiLockManager = oldPlayer.q;
                wifiLockManager.d = false;
                wifiLockManager.a();
                c.f.b.a.z audioFocusManager = oldPlayer.n_2;
                audioFocusManager.c_4 = null;
                audioFocusManager.a();
                h0 playerImpl = oldPlayer.c_4;
                Objects.requireNonNull(playerImpl);
                String hash = Integer.toHexString(System.identityHashCode(playerImpl));
                String deviceInfo = z.e;
                String libraryVersion = k0.a;
                String registeredModules;
                synchronized (k0.class) {
                    registeredModules = k0.c;
                }
                Log.i("ExoPlayerImpl", "Release " + hash + " [ExoPlayerLib/2.12.0] [" + deviceInfo + "] [" + registeredModules + "]");
                j0 internalPlayer = playerImpl.g;
                boolean released;
                synchronized (internalPlayer) {
                    // If the internal player has not finished and its thread is alive, message 7
                    // is sent and the caller waits until y turns true; an interrupt does not stop
                    // the wait but is restored afterwards. A dead thread counts as released.
                    if (!internalPlayer.y && internalPlayer.j.isAlive()) {
                        internalPlayer.i.b(7);
                        synchronized (internalPlayer) {
                            boolean interrupted = false;
                            while (!internalPlayer.y) {
                                try {
                                    internalPlayer.wait();
                                } catch (InterruptedException e) {
                                    interrupted = true;
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        released = internalPlayer.y;
                    } else {
                        released = true;
                    }
                }
                // When release did not complete, a copy of the listener list is notified with a
                // fixed invocation through u.
                if (!released) {
                    a0.b_2 invocation = c.f.b.a.c_2.a;
                    CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>(playerImpl.i);
                    playerImpl.u(() -> h0.s(listeners, invocation));
                }
                playerImpl.e.removeCallbacksAndMessages(null);
                c.f.b.a.l1.a_2 analyticsCollector = playerImpl.o;
                if (analyticsCollector != null) {
                    playerImpl.q.b(analyticsCollector);
                }
                w0 playbackInfo = playerImpl.x.g(1);
                playerImpl.x = playbackInfo;
                w0 resetInfo = playbackInfo.a(playbackInfo.c_4);
                playerImpl.x = resetInfo;
                resetInfo.o = resetInfo.q;
                playerImpl.x.p = 0L;
                oldPlayer.v();
                // The surface is released only when the s flag is set; either way the player stops
                // referring to it.
                Surface surface = oldPlayer.r;
                if (surface != null) {
                    if (oldPlayer.s) {
                        surface.release();
                    }
                    oldPlayer.r = null;
                }
                if (oldPlayer.E) {
                    Objects.requireNonNull(null);
                    throw null;
                }
                oldPlayer.C = Collections.emptyList();
                view.d = null;
            }
            view.d = newPlayer;
            newPlayer.p(view);
            view.e.s = newPlayer;
            previewView.setGlFilter(glFilter);





            topContainer = findViewById(R.id.topvert);
            // The listener removes itself on its first call, so the preview's container is
            // measured once, after the first layout.
            topContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    previewWidth = topContainer.getMeasuredWidth();
                    previewHeight = topContainer.getMeasuredHeight();
                }
            });

            findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // pendingMode is set before each applyMode call here and in the other
                    // handlers.
                    pendingMode = 4;
                    applyMode(4);
                }
            });

            previewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Tapping the preview toggles playback through playView.
                    playView(view);
                }
            });

            findViewById(R.id.hideDownloadInBackground).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only hides the download overlay; nothing is cancelled.
                    findViewById(R.id.downloadAudioLoadingView).setVisibility(View.GONE);


                }
            });


            // The glitch buttons are shown at start, as mode 3 would show them.
            c.f.b.c.Helpers.addGlitchButtons(this, this);
            BottomNavigationView bottomMenu = findViewById(R.id.bottomNavEdit);
            bottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.b_2() {
                                                               @Override
                                                               public boolean onNavigationItemSelected(MenuItem item) {
                                                                   int id = item.getItemId();
                                                                   switch (id) {
                                                                       case R.id.Edit:
                                                                           pendingMode = 2;
                                                                           applyMode(2);
                                                                           return true;
                                                                       case R.id.Audio:
                                                                           // With no soundtrack the audio list opens; with one,
                                                                           // the soundtrack is removed.
                                                                           if (audioLoaded == false) {
                                                                               findViewById(R.id.fragmentAudio).setVisibility(View.VISIBLE);
                                                                           } else {
                                                                               // Removes the soundtrack: a new audio player with no source,
                                                                               // and the video heard again.
                                                                               audioUri = null;
                                                                               audioLoaded = false;
                                                                               audioPlayer.release();
                                                                               // A new player replaces the released one so later
                                                                               // pauseAll and playAll calls still have a target.
                                                                               audioPlayer = new g1.b_2(VideoMainActivity.this).a();
                                                                               timelineCallback.audioPlayer = null;
                                                                               // Puts A back to 1 and pushes the full n_2.g value
                                                                               // through w and to the listeners, undoing the value
                                                                               // loadAudio stored.
                                                                               player.A = 1f;
                                                                               player.w(1, 2, player.n_2.g);
                                                                               for (o audioListener : player.f) {
                                                                                   audioListener.x(1f);
                                                                               }
                                                                               hideAudioPanel();
                                                                           }
                                                                           return true;
                                                                       case R.id.Effect:
                                                                           pendingMode = EFF;
                                                                           applyMode(EFF);
                                                                           return true;
                                                                       case R.id.Ratio:
                                                                           pendingMode = 1;
                                                                           applyMode(1);
                                                                           return true;
                                                                       case R.id.Glitch:
                                                                           pendingMode = 3;
                                                                           applyMode(3);
                                                                           return true;

                                                                   }
                                                                   // Unhandled items return false and are not shown as
                                                                   // selected.
                                                                   return false;
                                                               }
                                                           }
            );

            findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The back button leaves even during an export, unlike the back key.
                    pendingMode = BTN_BACK;
                    applyMode(BTN_BACK);
                }
            });
            progress = findViewById(R.id.progressBarDownload);
            // The handler receives the timer's messages, and startTimer then begins the 10 ms
            // ticks.
            timerHandler = new ProgressHandler(this);
            startTimer();
        }

    }

    /**
     * When player.m() is true, both players pause and the play button shows; otherwise the player
     * may rewind to 0 before both start.
     */
    public void playView(View v) {
        if (player.m()) {
            pauseAll();
            findViewById(R.id.playButton).setVisibility(View.VISIBLE);
        } else {
            // Playback that has ended rewinds, and so does a position past the clip's endTime.
            if (player.f() == g1.STATE_ENDED || player.b() > mediaClips.get(0).endTime) {
                player.n(0L);
            }
            playAll();
        }
    }

    public void hideAudioPanel() {
        // Hides the list and stops all three players, including any list preview.
        findViewById(R.id.fragmentAudio).setVisibility(View.GONE);
        pauseAll();
        previewPlayer.x(false);

    }

    public void pauseAll() {
        player.x(false);
        audioPlayer.x(false);
    }

    public void playAll() {
        // Hides the play button overlay and starts the video and soundtrack players together.
        findViewById(R.id.playButton).setVisibility(View.GONE);
        player.x(true);
        audioPlayer.x(true);
    }

    /**
     * Fits the preview to the measured width w. Portrait 720x1280 (ratio 0.5625) with w = 1080
     * gives 607x1080; landscape 1280x720 gives 1080x607. A square output takes the landscape
     * branch and gives 1080x1080.
     */
    public final void resizePreview(Integer w) {
        GPUPlayerView view = findViewById(R.id.videoPreview);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (outputWidth < outputHeight) {
            //portrait
            layoutParams.width = (int) (aspectRatio * w);
            layoutParams.height = w;
        } else {
            //landscape
            layoutParams.height = (int) (w / aspectRatio);
            layoutParams.width = w;
        }
        view.setLayoutParams(layoutParams);
    }

    public final void startTimer() {
        // Keeps a single running executor; onResume clears the field first so a restart passes
        // this check.
        if (timerExecutor != null) {
            Log.e(this.getClass().getSimpleName(), "Another executor is still active");
            return;
        }
        timerExecutor = Executors.newSingleThreadScheduledExecutor();
        // The task is reused, so a messageWhat set by the export outlives restarts.
        if (timerTask == null) {
            timerTask = new TimerTick(1);
        }
        // First tick after 10 ms, then one every 10 ms, so about 100 messages a second reach the
        // handler.
        timerExecutor.scheduleAtFixedRate(timerTask, 10, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onItemClicked(AudioLibrary.AudioItem audio) {
        previewPlayer.x(false);

        hideAudioPanel();

        loadAudio(audio.uri);

        progress.setProgress(100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("eeeeeeeeeeeeeeee", "onActivityResult.............   ");
        // Ignores the request and result codes and loads temp.m4a from the temp audio folder
        // whenever that file exists.
        File file = new File(AppDirectories.tempAudioDir, "temp.m4a");
        if (file.exists()) {
            Log.e("eeeeeeeeeeeeeeee", "onActivityResult.............file.exists()   " + file);
            previewPlayer.x(false);

            loadAudio(Uri.fromFile(file));

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        previewView.onResume();
        // onPause shuts the executor down but keeps the field, and the one onCreate started is shut
        // down here, so the field is cleared to let startTimer build the only running one.
        if (timerExecutor != null) {
            timerExecutor.shutdown();
        }
        timerExecutor = null;
        startTimer();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCloseClicked() {
        audioUri = null;
        hideAudioPanel();
    }


    /**
     * Runs on the timer executor's thread and only posts an empty message, so the handler does the
     * work on its own looper.
     */
    public class TimerTick implements Runnable {
        public int messageWhat = 1;

        public TimerTick(int w) {
            messageWhat = w;
        }

        @Override
        public void run() {
            timerHandler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shutting down stops further ticks but keeps the field set; onResume clears it before
        // starting again.
        timerExecutor.shutdown();
        if (player.m()) {
            pauseAll();
            findViewById(R.id.playButton).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        // The players are released, and the receiver too when the back button, not the back key,
        // left the editor.
        if (player != null) {
            player.release();
            audioPlayer.release();
            previewPlayer.release();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        pendingMode = 6;
        if (findViewById(R.id.fragmentAudio).getVisibility() == View.VISIBLE) {
            audioUri = null;
            hideAudioPanel();
        } else {
            applyMode(6);
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        }
    }

    /**
     * Reads the wifi and mobile network info on each broadcast; firstEvent turns false after the
     * first.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstEvent) {
                firstEvent = false;
                Objects.requireNonNull(VideoMainActivity.this);
            }
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null on devices without wifi or mobile.
            if ((networkInfo != null && networkInfo.isAvailable() || mobNetInfo != null && mobNetInfo.isAvailable()) && ConnectionUtil.isNetworkAvailable(context)) {
                Objects.requireNonNull(VideoMainActivity.this);
            }
        }
    }
}
