/*
 * Binds the list of saved videos held in a static MediaInfo list, showing each entry's thumbnail
 * and duration, with a tap that opens VideoPlayActivity and a menu button for share and delete.
 * The row listeners are separate classes that reach back into this adapter for its context,
 * activity, playVideo and the static list. Because that list is static, it is shared by every
 * instance and by those listeners. While offline, creating the first row registers one
 * connectivity receiver kept in a field.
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
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.m.b.p;

import c.d.a.h_2;
import c.d.a.i;

import app.model2.MediaInfo;
import app.timeline.ConnectionUtil;

import id.garrotia.vivaeditor.R;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists saved videos.
 */
public class VideoStatusAdapter extends RecyclerView.d_2<VideoStatusAdapter.StatusViewHolder> {
    /**
     * Overwritten on every bind, so it holds the most recently bound entry, not a selected one.
     */
    public MediaInfo current;
    public String currentPath;
    /**
     * Assigned by each constructor call, so the newest adapter's list replaces the one every other
     * instance and listener reads.
     */
    public static ArrayList<MediaInfo> items;
    public Context context;
    public Activity activity;
    /**
     * Null until a row is created while offline; once set, no further receiver is registered.
     */
    public StatusNetworkReceiver receiver;

    public VideoStatusAdapter(
            Context context,
            ArrayList<MediaInfo> items, p activity
    ) {

        this.context = context;
        this.items = items;
        this.activity = activity;



    }


    /**
     * Creates a row; while offline, the first row registers one receiver for the whole list, kept
     * in the field until the activity unregisters it.
     */
    @Override
    public VideoStatusAdapter.StatusViewHolder d(ViewGroup viewGroup, int i) {
        // while offline, listen for connectivity changes
        if (this.receiver == null && !ConnectionUtil.isOnline(context)) {
            StatusNetworkReceiver readNetworkStateReceiver = new StatusNetworkReceiver();
            this.receiver = readNetworkStateReceiver;
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                this.context.registerReceiver(readNetworkStateReceiver, intentFilter);
            } catch (Exception e) {
            }
        }
        return new VideoStatusAdapter.StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_status_adapter, viewGroup, false));
    }

    @Override
    public void c(VideoStatusAdapter.StatusViewHolder holder, final int position) {
        final MediaInfo item = items.get(position);
        // The thumbnail below reads current.path, which was just set to this entry.
        current=item;
        currentPath=item.path;
        // The title view shows the duration text, not a file name.
        holder.titleView.setText(item.duration);


        // With no activity attached, binding stops here with a NullPointerException carrying this
        // message.
        Objects.requireNonNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        i requestManager = c.d.a.b_2.b(this.activity).j_3.b(this.activity);
        // The path is wrapped as a file URI before loading, unlike the grid adapter, which passes
        // the raw path string.
        Uri fromFile = Uri.fromFile(new File(current.path));
        new h_2<>(requestManager.d, requestManager, Drawable.class, requestManager.e).y(fromFile).w(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new ItemClickListener(this, item, position));

        // Both listeners capture this bind's position and look the entry up in the static list
        // when clicked.
        holder.moreButton.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override
    public int a() {
        // Reads the static list, so the count reflects removals made by DeleteClickListener.
        return this.items.size();
    }

    public void playVideo(int pos) {
        Intent intent = new Intent(this.context, VideoPlayActivity.class);
        // Plays the file with key 1; the save flow opens the same screen with
        // key 2.
        intent.putExtra("pathVideo", items.get(pos).path);
        intent.putExtra("key", 1);
        // Started from the activity field, so that must be set even though the context is used to
        // build the intent.
        this.activity.startActivity(intent);
    }


    public class StatusViewHolder extends RecyclerView.z {
        public ImageView thumbnail, moreButton;
        public TextView titleView;

        public StatusViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imgStatusThumbItemList);
            this.moreButton = view.findViewById(R.id.more);
            this.titleView = view.findViewById(R.id.tvStatusTitleItemList);
        }
    }

    /**
     * Same check as ListNetworkReceiver; the matched branch is empty, so a broadcast only flips
     * first.
     */
    public class StatusNetworkReceiver extends BroadcastReceiver {
        public boolean first = true;

        StatusNetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.first) {
                this.first = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // A device lacking Wi-Fi or mobile returns null there.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((networkInfo != null && networkInfo.isAvailable() || networkInfo2 != null && networkInfo2.isAvailable()) && ConnectionUtil.isOnline(context)) {
            }
        }
    }
}
