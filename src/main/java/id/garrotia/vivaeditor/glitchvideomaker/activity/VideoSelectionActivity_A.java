/*
 * Lists the device's videos from the MediaStore in a grid and offers a sliding album list that
 * filters the grid by folder; tapping a cell's image opens VideoMainActivity with that video's
 * path. Each onResume checks storage permissions, then starts AlbumLoadTask and VideoLoadTask on
 * background threads. Their onPostExecute steps install adapters on the album list and grid and
 * restore saved scroll states. The shared selectedAlbum field, where "0All1PhotosVimory0000" means
 * all videos, drives the query, the row highlight and the label, while isIdle blocks album taps
 * until toggleAlbumList's animation ends. finish and onDestroy both call releaseResources, which
 * runs its cleanup only once.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import ads.DialogButtonColors;
import app.video.editor.common.ads.OptionSelectedListener;
import ads.PreferencesEditor;
import ads.PressFadeListener;
import ads.ScreenInfo;
import ads.SelectFirstOptionListener;
import ads.SelectSecondOptionListener;

import app.video.events.TimestampComparator;

import b.b.c.d_2;
import b.b.c.g_2;

import c.d.a.m.u.r;
import c.d.a.m.w.c.i;
import c.d.a.q.e_2;
import c.d.a.q.f_2;
import c.d.a.q.j.h_2;

import id.garrotia.vivaeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class VideoSelectionActivity_A extends g_2 {

    /**
     * Static lists shared across instances; onCreate creates fresh ones and releaseResources
     * clears and nulls them, so they hold values only between those two points.
     */
    public static List<String> thumbnailUrlList;
    public static List<View> photoGridContentViewList;
    public static List<Bitmap> bitmapList;
    public FrameLayout bannerContainer;
    public ImageView backButton;
    /**
     * Album entries from the last AlbumLoadTask, in the same order as the album list rows, so a
     * row position indexes straight into this list when an album is picked.
     */
    public ArrayList<HashMap<String, String>> albumItems = new ArrayList<>();
    public View albumButton;
    public ListView albumList;
    public Parcelable albumListState;
    public TextView albumNameText;
    public ImageView albumToggle;
    /**
     * True while the album list is hidden, so the next toggleAlbumList slides it in; the flag
     * flips only when the slide animation ends.
     */
    public boolean albumListVisible = true;
    /**
     * Cleared by an album button or album row tap and set back to true at the end of the toggle
     * animation, so taps during the 400 ms slide are ignored.
     */
    public boolean isIdle = true;
    /**
     * Lets releaseResources run once even though finish and onDestroy both call it.
     */
    public boolean isCleanedUp = false;
    public int columnCount = 3;
    public ScreenInfo displayInfo;
    /**
     * Y position of the album list when hidden, measured from the grid holder's height after
     * layout.
     */
    public float listOffset;
    public GridView photosGrid;
    public RelativeLayout photosGridHolder;
    /**
     * Grid scroll state saved in onPause and restored after each grid reload; it is cleared when
     * another album is picked so the new album starts at the top.
     */
    public Parcelable gridState;
    public TextView noMediaMessage;
    public PreferencesEditor preferences;
    public View rootView;
    public String selectedAlbum;
    /**
     * Side of each square grid cell in pixels, the screen width split over columnCount, e.g. 1080
     * / 3 = 360.
     */
    public int thumbnailSize;

    /**
     * Builds one grid cell per video map, reading the "path" key for both the thumbnail and the
     * video opened on click.
     */
    public class PhotoGridAdapter extends BaseAdapter {
        public Activity context;
        public ArrayList<HashMap<String, String>> items;

        public PhotoGridAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
            this.context = activity;
            this.items = arrayList;
            Log.e("eeeeeeeeeeeeeee", "data.......   " + this.items);
        }

        public int getCount() {
            return this.items.size();
        }

        /**
         * Returns the boxed position rather than the map, so callers such as the grid click
         * listener read the items list directly.
         */
        public Object getItem(int i2) {
            return Integer.valueOf(i2);
        }

        public long getItemId(int i2) {
            return i2;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            Log.e("eeeeeeeeeeeeeee", "data.......   " + this.items);
            Log.e("eeeeeeeeeeeeeee", " data.get(i)).get.......   " + this.items.get(position).get("path"));
            // A new cell is inflated on every call and the recycled view argument is not reused.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.photos_grid_content, viewGroup, false);
            ImageView imageView = inflate.findViewById(R.id.galleryImage);
            // Width and height are both set to thumbnailSize so cells stay square and fill the row
            // exactly across columnCount columns.
            imageView.getLayoutParams().width = VideoSelectionActivity_A.this.thumbnailSize;
            imageView.getLayoutParams().height = VideoSelectionActivity_A.this.thumbnailSize;
            imageView.requestLayout();
            VideoSelectionActivity_A.this.loadThumbnail(this.items.get(position).get("path"), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(VideoSelectionActivity_A.this, VideoMainActivity.class);
                    // The position is captured per view, so the click opens the video the view was
                    // built for and passes its path as the "uri" extra.
                    intent.putExtra("uri", PhotoGridAdapter.this.items.get(position).get("path"));
                    PhotoGridAdapter.this.context.startActivity(intent);
                }
            });
            return inflate;
        }
    }

    public VideoSelectionActivity_A() {
    }


    public boolean returnedFromActivity = false;

    /**
     * Queries the videos for selectedAlbum, fills its own list in the background and hands it to a
     * new grid adapter on the UI thread.
     */
    public class VideoLoadTask extends AsyncTask<String, Void, String> {

        /**
         * True when the load was started by picking an album, so the album list slides away once
         * the new grid is in place, and that slide's end sets isIdle back to true.
         */
        public boolean toggleAlbumListAfter;
        public ArrayList<HashMap<String, String>> data = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public VideoLoadTask(boolean toggleAlbumListAfter) {
            this.toggleAlbumListAfter = toggleAlbumListAfter;
        }

        @Override
        public String doInBackground(String... strArr) {
            Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri internalContentUri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            // "_data" is the file path, "bucket_display_name" the folder name the album filter
            // matches, and "date_modified" the time shown for each entry.
            String[] projection = {"_data", "bucket_display_name", "date_modified"};
            Cursor cursor = null;
            // The sentinel album runs an unfiltered query; any other name is passed as a selection
            // argument to match the folder name exactly.
            if (VideoSelectionActivity_A.this.selectedAlbum.equals("0All1PhotosVimory0000")) {
                cursor = VideoSelectionActivity_A.this.getContentResolver().query(externalContentUri, projection, null, null, "date_added");
            } else {
                cursor = VideoSelectionActivity_A.this.getContentResolver().query(externalContentUri, projection, "bucket_display_name = ?", new String[]{VideoSelectionActivity_A.this.selectedAlbum}, "date_added");
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String album = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String dateModified = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                // A row whose entry cannot be built is dropped without stopping the loop.
                try {
                    this.data.add(c.f.b.c.Helpers.mediaEntry(album, path, dateModified, c.f.b.c.Helpers.readableDate(dateModified), null));
                } catch (Exception unused) {
                }
            }
            cursor.close();
            // The query sorts by "date_added" ascending, so reversing puts the newest video first
            // in the grid.
            Collections.reverse(this.data);
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // A new adapter is set on each load, so the grid shows only this task's results;
            // restoring gridState afterwards puts back the scroll position saved in onPause.
            photosGrid.setAdapter(new PhotoGridAdapter(VideoSelectionActivity_A.this, this.data));
            if (gridState != null) {
                photosGrid.onRestoreInstanceState(gridState);
            }
            if (this.toggleAlbumListAfter) {
                VideoSelectionActivity_A.this.toggleAlbumList();
            }
        }
    }

    /**
     * Builds one album entry per parent directory, using the first accepted video found there,
     * sorts the entries and puts an "All Videos" entry in front.
     */
    public class AlbumLoadTask extends AsyncTask<String, Void, String> {

        public ArrayList<String> imageExtensionList = new ImageExtensionList();
        /**
         * Parent directory paths already given an entry; matching on the path rather than the
         * folder name means two directories sharing a name get separate entries.
         */
        public ArrayList<String> filterAlbumList = new ArrayList<>();
        public ArrayList<HashMap<String, String>> albums;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // doInBackground fills the task's own list, so a reload starts from an empty list and
            // albumItems, which the album list shows, changes only in onPostExecute.
            this.albums = new ArrayList<>();
        }

        public AlbumLoadTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            // No sort order is given, so which file stands for each album depends on the order the
            // provider returns rows in.
            Cursor query = VideoSelectionActivity_A.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "date_modified"}, null, null, null);
            // allVideosPending stays true until the first "All Videos" entry is added, so that
            // entry is added at most once.
            boolean allVideosPending = true;
            while (query.moveToNext()) {
                boolean albumListed = false;
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                String album = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                String dateModified = query.getString(query.getColumnIndexOrThrow("date_modified"));
                try {
                    File file = new File(path);
                    // Rows whose file no longer exists on disk are skipped entirely.
                    if (file.exists()) {
                        // Non-files pass; files must be visible, non-empty and end with a listed extension
                        boolean accepted;
                        if (file.isFile()) {
                            accepted = false;
                            String name = file.getName();
                            // Example: a 5 MB "clip.mp4" passes, while ".clip.mp4", a zero-byte
                            // file or "clip.mov" is rejected.
                            if (!name.startsWith(".") && file.length() != 0L) {
                                for (int i = 0; i < this.imageExtensionList.size(); i++) {
                                    if (name.endsWith(this.imageExtensionList.get(i))) {
                                        accepted = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            accepted = true;
                        }
                        // Example: rows /a/x.mp4, /a/y.mp4 and /b/z.mkv give two entries, one for
                        // /a taken from x.mp4 and one for /b taken from z.mkv.
                        String parent = file.getParent();
                        if (!this.filterAlbumList.isEmpty() && this.filterAlbumList.contains(parent)) {
                            albumListed = true;
                        }
                        // A directory is recorded only when one of its files is accepted, so a
                        // directory whose first rows fail can still gain an entry from a later
                        // accepted file.
                        if (!albumListed && accepted) {
                            this.filterAlbumList.add(file.getParent());
                            this.albums.add(c.f.b.c.Helpers.mediaEntry(album, path, dateModified, c.f.b.c.Helpers.readableDate(dateModified), c.f.b.c.Helpers.videoCount(VideoSelectionActivity_A.this, album)));
                        }
                    }
                } catch (Exception unused) {
                }
            }
            query.close();
            // The sort, with the "timestamp" key and "dsc", runs before the "All Videos" entry is
            // inserted, so that entry stays at index 0 whatever its timestamp.
            Collections.sort(this.albums, new TimestampComparator("timestamp", "dsc"));
            // Only one row of this second query is used, to supply the path shown as the "All
            // Videos" thumbnail.
            Cursor query2 = VideoSelectionActivity_A.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_modified"}, null, null, null);
            // Prepend a single "All Videos" entry built from the first row
            while (query2.moveToNext() && allVideosPending) {
                try {
                    String path = query2.getString(query2.getColumnIndexOrThrow("_data"));
                    String dateModified = query2.getString(query2.getColumnIndexOrThrow("date_modified"));
                    // The count argument is the literal "1" here rather than a count from
                    // Helpers.videoCount.
                    this.albums.add(0, c.f.b.c.Helpers.mediaEntry("0All1PhotosVimory0000", path, dateModified, c.f.b.c.Helpers.readableDate(dateModified), "1"));
                    allVideosPending = false;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            query2.close();
            return " ";
        }

        @Override
        public void onPostExecute(String str) {
            Objects.requireNonNull(VideoSelectionActivity_A.this);
            // albumItems is replaced as a whole on the UI thread, so album row positions and list
            // entries stay in step.
            albumItems = this.albums;

            try {
                albumList.setAdapter(new AlbumListAdapter(VideoSelectionActivity_A.this, albumItems));
                if (albumListState != null) {
                    albumList.onRestoreInstanceState(albumListState);
                }
            } catch (Exception ignored) {
            }

            // With at least one entry, the album button appears and the no-media message hides; an
            // empty result does the reverse.
            if (VideoSelectionActivity_A.this.albumItems.size() >= 1) {
                VideoSelectionActivity_A.this.albumButton.setVisibility(View.VISIBLE);
                VideoSelectionActivity_A.this.noMediaMessage.setVisibility(View.GONE);
            } else {
                VideoSelectionActivity_A.this.noMediaMessage.setVisibility(View.VISIBLE);
                VideoSelectionActivity_A.this.albumButton.setVisibility(View.GONE);
            }
        }

        /**
         * Matching uses endsWith, which is case-sensitive, so "clip.Mp4" fails because only ".mp4"
         * and ".MP4" are listed.
         */
        public class ImageExtensionList extends ArrayList<String> {
            public ImageExtensionList() {
                add(".PNG");
                add(".JPEG");
                add(".jpg");
                add(".png");
                add(".jpeg");
                add(".JPG");
                // The query lists videos, so their extensions are listed too.
                add(".mp4");
                add(".MP4");
                add(".3gp");
                add(".mkv");
                add(".webm");
            }
        }
    }

    /**
     * Shows one row per album entry with its thumbnail and name, and marks the entry equal to
     * selectedAlbum.
     */
    public class AlbumListAdapter extends BaseAdapter {
        public Activity context;
        public ArrayList<HashMap<String, String>> data;

        /**
         * Each position is its own view type, and the type count equals the entry count.
         */
        public int getItemViewType(int i2) {
            return i2;
        }

        public int getViewTypeCount() {
            return getCount();
        }

        public AlbumListAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
            this.context = activity;
            this.data = arrayList;
        }

        public int getCount() {
            return this.data.size();
        }

        public Object getItem(int i2) {
            return Integer.valueOf(i2);
        }

        public long getItemId(int i2) {
            return i2;
        }

        /**
         * A new row is inflated each time, so the darkened background set for the selected row
         * cannot carry over onto another album's row.
         */
        public View getView(int position, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.photo_album_row, viewGroup, false);
            ImageView imageView = inflate.findViewById(R.id.list_row_iv);
            TextView textView = inflate.findViewById(R.id.list_row_tv);
            ImageView imageView2 = inflate.findViewById(R.id.list_row_selected_iv);
            HashMap<String, String> hashMap = this.data.get(position);
            // The sentinel name is shown as "All Videos"; any other entry shows its folder name.
            String str = "All Videos";
            if (!hashMap.get("album_name").equals("0All1PhotosVimory0000")) {
                str = hashMap.get("album_name");
            }
            textView.setText(str);
            // Only the row whose album_name equals selectedAlbum gets the translucent dark
            // background and the visible selected icon.
            if (VideoSelectionActivity_A.this.selectedAlbum.equals(hashMap.get("album_name"))) {
                inflate.setBackgroundColor(Color.parseColor("#78000000"));
                imageView2.setVisibility(View.VISIBLE);
            }
            VideoSelectionActivity_A.this.loadThumbnail(hashMap.get("path"), imageView);
            return inflate;
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_selection);

        // The "everything_fresh_start" flag is committed at once, before any other setup runs.
        this.preferences = new PreferencesEditor(this);
        this.preferences.editor.putBoolean("everything_fresh_start", true);
        this.preferences.editor.commit();

        // The directories named by the two Helpers paths are removed on every creation of this
        // screen, as they are again in releaseResources.
        c.f.b.c.Helpers.deleteRecursively(new File(c.f.b.c.Helpers.videoTempDir(this)));
        c.f.b.c.Helpers.deleteRecursively(new File(c.f.b.c.Helpers.thumbTempDir(this)));

        this.rootView = findViewById(R.id.photo_selection_activity_root);
        // The full-screen flag, set both as value and mask, hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoGridContentViewList = new ArrayList();
        bitmapList = new ArrayList();
        thumbnailUrlList = new ArrayList();
        System.currentTimeMillis();
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoSelectionActivity_A.this.finish();
            }
        });
        this.displayInfo = new ScreenInfo(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        options.inDither = false;
        // selectedAlbum is set here, before onResume starts the load tasks that read it.
        this.selectedAlbum = "0All1PhotosVimory0000";
        this.noMediaMessage = findViewById(R.id.no_photos_message);
        this.albumNameText = findViewById(R.id.album_name);
        this.albumToggle = findViewById(R.id.album_toggle);
        this.albumButton = findViewById(R.id.album_button);
        this.albumNameText.setText("All Videos");
        this.albumButton.setOnTouchListener(new PressFadeListener());
        // The album button stays hidden until AlbumLoadTask reports at least one entry.
        this.albumButton.setVisibility(View.GONE);
        this.albumButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap is acted on only when no toggle is running. When the list is about to
                // slide in, a fresh adapter is set so the highlight matches the current
                // selectedAlbum, and the scroll state saved by the last toggle is restored.
                if (VideoSelectionActivity_A.this.isIdle) {
                    VideoSelectionActivity_A.this.isIdle = false;
                    if (VideoSelectionActivity_A.this.albumListVisible) {
                        try {
                            albumList.setAdapter(new AlbumListAdapter(VideoSelectionActivity_A.this, albumItems));
                            if (albumListState != null) {
                                albumList.onRestoreInstanceState(albumListState);
                            }
                        } catch (Exception unused) {
                        }
                    }
                    VideoSelectionActivity_A.this.toggleAlbumList();
                }
            }
        });
        this.photosGridHolder = findViewById(R.id.photos_grid_list_holder);
        // The holder's height is known only after layout, so it is read in a posted runnable; e.g.
        // a height of 1500 gives a hidden offset of 1503.
        this.photosGridHolder.post(new Runnable() {
            public void run() {
                Objects.requireNonNull(VideoSelectionActivity_A.this);
                listOffset = photosGridHolder.getHeight() + 3;
            }
        });
        this.albumList = findViewById(R.id.photo_album_list);
        this.albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The label takes the tapped row's text, and the album name comes from albumItems
                // at the same position, so "All Videos" maps back to the sentinel. Loading with
                // true closes the list once the grid refreshes, and that close restores isIdle.
                if (VideoSelectionActivity_A.this.isIdle) {
                    VideoSelectionActivity_A.this.isIdle = false;
                    VideoSelectionActivity_A.this.albumNameText.setText(((TextView) view.findViewById(R.id.list_row_tv)).getText().toString());
                    selectedAlbum = albumItems.get(position).get("album_name");
                    VideoSelectionActivity_A.this.gridState = null;
                    new VideoLoadTask(true).execute(new String[0]);
                }
            }
        });
        this.photosGrid = findViewById(R.id.photos_grid_view);
        this.photosGrid.setNumColumns(this.columnCount);
        // screenSize.x divided by columnCount, e.g. 1080 / 3 = 360 px per cell.
        this.thumbnailSize = this.displayInfo.screenSize.x / this.columnCount;
        this.photosGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The path is read from the current adapter's items at the clicked position.
                PhotoGridAdapter adapter = (PhotoGridAdapter) VideoSelectionActivity_A.this.photosGrid.getAdapter();
                // With no adapter, path is null and the bounds decode has no file to read.
                String path = adapter != null ? adapter.items.get(position).get("path") : null;
                try {

                    // inJustDecodeBounds reads only the image header, so no bitmap is allocated by
                    // this check.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // The press animation runs only if the cell's thumbnail has already been
                    // drawn; any exception here shows the "unusable file" toast instead.
                    if (((ImageView) view.findViewById(R.id.galleryImage)).getDrawable() != null) {
                        VideoSelectionActivity_A.this.runGalleryItemClickAnimation(view);
                    }
                } catch (Exception e) {
                    Log.e("eeeeeeeeeeeeeee", "222............   " + e);
                    Toast.makeText(VideoSelectionActivity_A.this, "This file is unusable, please try with another one", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.bannerContainer = findViewById(R.id.google_banner);
    }

    /**
     * Loads a thumbnail for a file path into an image view; both adapters call it. Failures while
     * building or starting the request are swallowed, so a cell just stays blank.
     */
    public void loadThumbnail(String path, ImageView imageView) {
        try {
            c.d.a.q.a_2<f_2> requestOptions = new f_2();
            int i2 = this.thumbnailSize;
            // The requested size is capped at 200 px: a 360 px cell asks for 200, while a 180 px
            // cell (540 / 3) asks for 180.
            if (i2 > 200) {
                i2 = 200;
            }
            requestOptions.g(i2, i2);
            requestOptions.n(c.d.a.m.w.c.l.c_4, new i());
            requestOptions.d(c.d.a.m.u.k.a);
            c.d.a.i requests = c.d.a.b_2.b(this).j_3.d(this);
            Objects.requireNonNull(requests);
            new c.d.a.h_2<>(requests.d, requests, Bitmap.class, requests.e).a(c.d.a.i.c_4).y(new File(path)).a(requestOptions).x(new e_2<Bitmap>() {
                public boolean b(r error, Object obj, h_2<Bitmap> target, boolean z) {
                    return false;
                }

                public boolean a(Bitmap bitmap, Object obj, h_2<Bitmap> target, c.d.a.m.a_2 source, boolean z) {
                    // On success the cell background turns white.
                    // Returning false lets the loader set the bitmap itself.
                    imageView.setBackgroundColor(Color.WHITE);
                    return false;
                }
            }).w(imageView);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Only request code 201 marks a return from another screen; onResume reads the flag and
        // resets it.
        if (i2 == 201) {
            this.returnedFromActivity = true;
        }
    }

    /**
     * Plays a short press feedback on a grid cell.
     */
    public void runGalleryItemClickAnimation(final View view) {
        // Each scale centres on the view's middle: 90 ms down to 90%, then 90 ms back to full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(90);
        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setFillAfter(true);
        scaleAnimation2.setDuration(90);
        // The second scale starts from the first one's end callback, so the whole press lasts 180
        // ms, and fillAfter leaves the view at full size.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(scaleAnimation2);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(scaleAnimation);
    }


    /**
     * Back goes through finish so releaseResources runs before the screen closes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled here; other codes are passed to the superclass, with
        // any exception it throws swallowed.
        if (requestCode != 101) {
            try {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } catch (Exception unused) {
            }
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // If the system still offers a rationale, a toast is enough; otherwise the user has
            // blocked further prompts, so a dialog points to the app's settings page instead.
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                Toast.makeText(this, "You must allow Vimory to take pictures and record video", Toast.LENGTH_LONG).show();
            } else {

                OptionSelectedListener settingsChoiceListener = new OptionSelectedListener() {
                    public void onSelected(int option) {
                        // For option 1, the app's details screen in system settings opens,
                        // addressed by a "package:" URI with this app's package name.
                        if (option == 1) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            // Settings opens separately and does not stay in this app's back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    }
                };
                // The dialog is kept in the static Helpers.permissionDialog, so a repeat denial
                // while it is showing does not stack a second dialog.
                Dialog dialog = c.f.b.c.Helpers.permissionDialog;
                if (dialog == null || !dialog.isShowing()) {
                    d_2.a_2 builder = new d_2.a_2(this);
                    AlertController.b_2 params = builder.a;
                    params.f = "You must allow Vimory to take pictures and record video from Settings";
                    SelectSecondOptionListener positiveListener = new SelectSecondOptionListener(settingsChoiceListener);
                    params.g = "Settings";
                    params.h = positiveListener;
                    SelectFirstOptionListener negativeListener = new SelectFirstOptionListener(settingsChoiceListener);
                    params.i = "Cancel";
                    params.j = negativeListener;
                    c.f.b.c.Helpers.permissionDialog = builder.create();
                    c.f.b.c.Helpers.permissionDialog.setOnShowListener(new DialogButtonColors());
                    c.f.b.c.Helpers.permissionDialog.show();
                }
            }
        }
    }

    /**
     * Slides the album list in or out over 400 ms and turns the toggle arrow half a turn.
     */
    public void toggleAlbumList() {
        // The scroll state is saved before each slide so the album button can restore it when it
        // rebuilds the adapter.
        this.albumListState = this.albumList.onSaveInstanceState();
        float startY = 0.0f;
        float endY;
        float fromDegrees;
        float toDegrees;
        // When hidden, the list moves from listOffset to 0 and the arrow turns 0 to 180 degrees;
        // when shown, the list moves back to listOffset and the arrow turns 180 to 360.
        if (this.albumListVisible) {
            startY = this.listOffset;
            toDegrees = 180.0f;
            fromDegrees = 0.0f;
            endY = 0.0f;
        } else {
            endY = this.listOffset;
            fromDegrees = 180.0f;
            toDegrees = 360.0f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator(2.0f));
        final float fromY = startY;
        final float toY = endY;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Y is interpolated linearly from the animated fraction; e.g. with listOffset 1503
                // and a fraction of 0.5, sliding in places the list at 751.5.
                VideoSelectionActivity_A.this.albumList.setY((toY - fromY) * ((Float) valueAnimator.getAnimatedValue()).floatValue() + fromY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                VideoSelectionActivity_A photoSelectionActivityA = VideoSelectionActivity_A.this;
                // The flag flips only at the end, so albumListVisible describes the list's state
                // before a slide for the whole 400 ms.
                photoSelectionActivityA.albumListVisible = !photoSelectionActivityA.albumListVisible;
                if (photoSelectionActivityA.albumListVisible) {
                    // A list that has just slid out is hidden so it cannot take touches
                    // off-screen.
                    photoSelectionActivityA.albumList.setVisibility(View.GONE);
                }
                VideoSelectionActivity_A.this.isIdle = true;
                super.onAnimationEnd(animator);
            }
        });
        // The list is made visible before the animation starts so it can be seen while sliding in
        // either direction.
        this.albumList.setVisibility(View.VISIBLE);
        animator.start();
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        // fillAfter keeps the arrow at its final angle, since a view animation does not change the
        // view's stored rotation.
        rotateAnimation.setFillAfter(true);
        this.albumToggle.startAnimation(rotateAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the read and the write storage permission must be granted; otherwise the screen
        // finishes at once, which also runs releaseResources.
        boolean granted = b.i.c.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && b.i.c.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            finish();
            return;
        }

        // Both lists are reloaded on every resume, so changes made while away show up, and the
        // saved grid and list states bring back the scroll positions.
        new AlbumLoadTask().execute(new String[0]);
        new VideoLoadTask(false).execute(new String[0]);
        if (!this.returnedFromActivity) {
            photoGridContentViewList.size();
            bitmapList.size();
        }
        // The flag is reset so only the resume right after a request-201 result sees it set.
        this.returnedFromActivity = false;
    }

    /**
     * Deletes the directories named by the two Helpers paths and clears and nulls the static
     * lists; isCleanedUp keeps a second call from doing anything.
     */
    public final void releaseResources() {
        if (!this.isCleanedUp) {
            c.f.b.c.Helpers.deleteRecursively(new File(c.f.b.c.Helpers.videoTempDir(this)));
            c.f.b.c.Helpers.deleteRecursively(new File(c.f.b.c.Helpers.thumbTempDir(this)));
            List<View> list = VideoSelectionActivity_A.photoGridContentViewList;
            if (list != null) {
                list.clear();
                VideoSelectionActivity_A.photoGridContentViewList = null;
            }
            List<String> list2 = VideoSelectionActivity_A.thumbnailUrlList;
            if (list2 != null) {
                list2.clear();
                VideoSelectionActivity_A.thumbnailUrlList = null;
            }
            List<Bitmap> list3 = VideoSelectionActivity_A.bitmapList;
            if (list3 != null) {
                list3.clear();
                VideoSelectionActivity_A.bitmapList = null;
            }
            this.isCleanedUp = true;
        }
    }

    @Override
    public void finish() {
        // Cleanup runs before the superclass finish, so every exit path through finish releases
        // the lists.
        releaseResources();
        super.finish();
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onPause() {
        // The grid's scroll state is saved before pausing so the VideoLoadTask started by the next
        // onResume can restore it.
        this.gridState = this.photosGrid.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Covers destruction that did not pass through finish; after an earlier finish, the
        // isCleanedUp guard makes this call do nothing.
        releaseResources();
        super.onDestroy();
    }
}
