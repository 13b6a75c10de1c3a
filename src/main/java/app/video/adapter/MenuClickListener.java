/*
 * Shows a popup menu for one saved-video row with two actions. Share turns the file into a content
 * URI through FileProvider and offers it to other apps. Delete opens a confirmation dialog whose
 * Yes button removes the file through DeleteClickListener. Both read the path from the static
 * VideoStatusAdapter.items list at the position captured when the row was bound, so they act on
 * whatever entry sits at that index when the item is clicked.
 */
package app.video.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.b.g.r0;

import id.garrotia.vivaeditor.BuildConfig;
import id.garrotia.vivaeditor.R;

import java.io.File;

public class MenuClickListener implements View.OnClickListener {


    public final VideoStatusAdapter adapter;
    public final int position;

    public MenuClickListener(VideoStatusAdapter videoStatusAdapter, int position) {
        this.adapter = videoStatusAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        r0 menuBuilder = new r0(this.adapter.activity, v);

        new b.b.f.f_2(this.adapter.activity).inflate(R.menu.item_menu, menuBuilder.b);

        // Every branch of this listener returns true, so each menu click counts as handled.
        menuBuilder.e = new r0.a_2() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.icShare:
                        try {
                            File file = new File(VideoStatusAdapter.items.get(MenuClickListener.this.position).path);
                            // The authority is the application ID, so it must match the provider
                            // declared by the app; a file outside the provider's configured paths
                            // throws, which lands in the catch below.
                            Uri outputFileUri = FileProvider.getUriForFile(MenuClickListener.this.adapter.context, BuildConfig.APPLICATION_ID, file);

                            Intent i = new Intent("android.intent.action.SEND");
                            i.setType("video/*");
                            i.putExtra("android.intent.extra.STREAM", outputFileUri);
                            // Without this flag the receiving app could not open the content URI.
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            adapter.activity.startActivity(Intent.createChooser(i, "Share Link!"));

                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(adapter.activity, "Share failed", Toast.LENGTH_LONG).show();
                        }
                        // A failed share also returns true; the toast above is the only sign of
                        // the failure.
                        return true;
                    case R.id.icShare1:
                        final File file = new File(VideoStatusAdapter.items.get(MenuClickListener.this.position).path);

                        AlertDialog.Builder builder = new AlertDialog.Builder(MenuClickListener.this.adapter.context);
                        builder.setTitle("Delete Confirmation...!");
                        builder.setMessage("Are You Sure Delete Video...?");
                        builder.setCancelable(true);
                        // The position and file are fixed now, so the delete acts on the entry
                        // chosen here even if the dialog stays open.
                        builder.setPositiveButton("Yes", new DeleteClickListener(MenuClickListener.this.adapter, position, file));
                        builder.setNegativeButton("No", new CancelClickListener(MenuClickListener.this.adapter));
                        builder.create().show();
                        return true;
                    default: return true;
                }
            }
        };
        // If this call returns false, the click ends with an IllegalStateException instead of a
        // shown menu.
        if (!menuBuilder.d.f())
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }
}
