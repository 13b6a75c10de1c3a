/*
 * Binds a grid of device videos, one card per Metadata entry, showing a thumbnail loaded from its
 * path and its duration text. Tapping a card starts an interstitial ad request and opens
 * VideoMainActivity with the video's path, either right away or through a callback fired when the
 * current ad is dismissed. While the device is offline, creating the first row registers one
 * connectivity receiver kept in a field for the whole list. Rows read the list by position at bind
 * and click time.
 */
package app.video.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.h_2;
import c.d.a.i;

import ads.AdHelper;
import ads.AdLoadListener;
import ads.DismissIntentCallback;

import app.model2.Metadata;
import app.timeline.ConnectionUtil;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoMainActivity;

import java.util.List;

/**
 * Grid of device videos to pick from.
 */
public class VideoListAdapter extends RecyclerView.d_2<RecyclerView.z> {
    /**
     * Used as an Activity when reading the intent and opening videos, so it must be an Activity
     * context.
     */
    public Context context;
    /**
     * Held by reference, not copied, so changes made by the caller show up at the next bind.
     */
    public List<Metadata> items;
    /**
     * Null until a row is created while offline; once set, no further receiver is registered.
     */
    public ListNetworkReceiver receiver;


    public class VideoItemViewHolder extends RecyclerView.z {
        public CardView cardView;
        public ImageView thumbnail;
        public TextView durationView;

        public VideoItemViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardItem);
            this.thumbnail = view.findViewById(R.id.ivVideoItem);
            this.durationView = view.findViewById(R.id.ivduration);

        }
    }

    @Override
    public RecyclerView.z d(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_video_list_item, viewGroup, false);
        Intent intent = ((Activity) this.context).getIntent();
        if (intent != null) {
            intent.getIntExtra("requestVideo", 0);
        }
        // while offline, listen for connectivity changes: one receiver for the whole list, which
        // the activity unregisters when it is destroyed
        if (this.receiver == null && !ConnectionUtil.isOnline(this.context)) {
            ListNetworkReceiver readNetworkStateReceiver = new ListNetworkReceiver();
            // The field is set before registering, so if registration throws, later rows do not
            // try again.
            this.receiver = readNetworkStateReceiver;
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                this.context.registerReceiver(readNetworkStateReceiver, intentFilter);
            } catch (Exception e) {
            }
        }
        return new VideoItemViewHolder(inflate);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void c(RecyclerView.z viewHolder, final int position) {
        VideoItemViewHolder viewHolder1 = (VideoItemViewHolder) viewHolder;
        Metadata item = items.get(position);



        // Logged as well, so the duration must not be null or Log.e throws.
        viewHolder1.durationView.setText(item.duration);
        Log.e("duration", item.duration);
        viewHolder1.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectionUtil.isOnline(context);
                openVideoWithAd(context, VideoMainActivity.class, position);
            }
        });
        i requestManager = c.d.a.b_2.d(this.context);
        // The thumbnail is loaded from the entry's path string into the card's image view.
        new h_2<>(requestManager.d, requestManager, Drawable.class, requestManager.e).y(items.get(position).path).w(viewHolder1.thumbnail);
    }

    @Override
    public int a() {
        // The row count follows the list size at each call.
        return this.items.size();
    }

    public VideoListAdapter(Context context, List<Metadata> list) {
        this.context = context;
        this.items = list;
    }


    // Requests an interstitial; opens the video once a loaded one is dismissed, or right away if none is loaded.
    public void openVideoWithAd(Context context, Class<?> cls, int i) {
        // The ad unit ID comes from string resources and a fresh load request is started on every
        // tap.
        String string = context.getString(R.string.admob_interstitial);
        c.f.b.b.a.e_2.a_2 builder = new c.f.b.b.a.e_2.a_2();
        c.f.b.b.a.y.a_2.a(context, string, new c.f.b.b.a.e_2(builder), new AdLoadListener());
        Intent intent = new Intent(context, cls);
        // The editor reads the chosen video from the "uri" extra.
        intent.putExtra("uri", items.get(i).path);
        // Reuses an existing editor instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ad used here is whatever AdHelper.interstitialAd holds at this moment, read after
        // the request above has started.
        c.f.b.b.a.y.a_2 interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.d((Activity) context);
            // The intent is handed to DismissIntentCallback rather than started here, so with an
            // ad present the editor opens only through that callback.
            AdHelper.interstitialAd.b(new DismissIntentCallback(context, intent));
            return;
        }
        context.startActivity(intent);
    }

    public class ListNetworkReceiver extends BroadcastReceiver {
        /**
         * Starts true and becomes false at the first broadcast; nothing else reads it in this
         * class.
         */
        public boolean first = true;

        ListNetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.first) {
                this.first = false;
            }
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // Same Wi-Fi/mobile check as the status adapter; a type the device lacks is null.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((networkInfo != null && networkInfo.isAvailable() || networkInfo2 != null && networkInfo2.isAvailable()) && ConnectionUtil.isOnline(context)) {
            }
        }
    }
}
