// Stand-in for AndroidX FileProvider: content:// uris for files of the app's folders, opened for
// the app that receives them.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

    private static File[] roots(Context context) {
        return new File[]{context.getFilesDir(), context.getCacheDir(), Environment.getExternalStorageDirectory(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)};
    }

    /** A uri whose path is the root's index and the file's path below that root. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Roots here are four fixed folders, and the uri's first segment is the root's index,
        // unlike AndroidX, which takes roots and names from XML meta-data.
        File[] roots = roots(context);
        String path = file.getAbsolutePath();
        for (int i = 0; i < roots.length; i++) {
            String root = roots[i].getAbsolutePath() + File.separator;
            if (path.startsWith(root)) {
                return new Uri.Builder().scheme("content").authority(authority)
                        .appendPath(String.valueOf(i)).appendEncodedPath(Uri.encode(path.substring(root.length()), "/")).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private File fileFor(Uri uri) {
        String rest = uri.getPath().substring(1);
        int slash = rest.indexOf('/');
        return new File(roots(getContext())[Integer.parseInt(rest.substring(0, slash))], rest.substring(slash + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file is always opened read-only, unlike AndroidX, which
        // honours the mode asked for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
