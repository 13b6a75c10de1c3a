// Stand-in for Glide's RequestBuilder (obfuscated c.d.a.h_2): decodes an image file, or a video's
// frame through MediaMetadataRetriever, at the override size, shows it in the ImageView and tells
// the listener.
package c.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Decodes at once on the calling thread, unlike Glide, which loads off the main thread and posts
 * results back. A file that BitmapFactory cannot read is retried as a video frame. Any override
 * size is stretched to exactly, with no crop.
 */
public class h_2<T> {
    private final Class<T> resourceClass;
    private final Context context;
    private int width, height;
    private Object model;
    private c.d.a.q.e_2<T> listener;

    public h_2(b_2 glide, i requestManager, Class<T> resourceClass, Context context) {
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** apply: takes the override size. */
    public h_2<T> a(c.d.a.q.a_2<?> options) {
        if (options.width > 0) {
            width = options.width;
            height = options.height;
        }
        return this;
    }

    /** load: a path, a Uri or a File. */
    public h_2<T> y(Object model) {
        this.model = model;
        return this;
    }

    public h_2<T> x(c.d.a.q.e_2<T> listener) {
        this.listener = listener;
        return this;
    }

    /** into: decodes at once and shows the result. */
    public void w(ImageView view) {
        c.d.a.q.j.h_2<T> target = new c.d.a.q.j.h_2<T>() {
        };
        Bitmap bitmap = decode();
        if (bitmap == null) {
            if (listener != null) {
                listener.b(new c.d.a.m.u.r("Failed to load resource " + model), model, target, true);
            }
            return;
        }
        if (width > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        T resource = resourceClass.cast(resourceClass == Bitmap.class
                ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
        if (listener == null || !listener.a(resource, model, target, c.d.a.m.a_2.LOCAL, true)) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode() {
        String path = model instanceof File ? ((File) model).getPath()
                : model instanceof Uri ? ((Uri) model).getPath() : (String) model;
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
