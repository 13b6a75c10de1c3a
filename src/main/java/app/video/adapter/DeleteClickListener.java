/*
 * Handles the positive button of the delete confirmation by deleting the video file, then dropping
 * its row from the shared list of saved videos and notifying the user by toast.
 */
package app.video.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class DeleteClickListener  implements DialogInterface.OnClickListener {

    public final VideoStatusAdapter adapter;
    public final int position;
    public final File file;

    public DeleteClickListener(VideoStatusAdapter videoStatusAdapter, int position, File file) {
        this.adapter = videoStatusAdapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A file that could not be deleted stays in the list.
        if (!this.file.delete()) {
            Toast.makeText(this.adapter.activity, "Delete failed", Toast.LENGTH_LONG).show();
            return;
        }
        // The position was captured when the menu was opened; the row is removed from the static
        // list that every VideoStatusAdapter instance reads.
        VideoStatusAdapter.items.remove(this.position);
        this.adapter.a.b();
        Toast.makeText(this.adapter.activity, "Delete Sucessfully..", Toast.LENGTH_LONG).show();
    }
}
