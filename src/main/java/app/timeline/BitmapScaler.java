package app.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

/**
 * Only scale uses its state; the constructor ignores the string argument.
 */
public class BitmapScaler {
    public Context context;

    public Bitmap bitmap;
    public Uri uri;
    public long positionMs;
    public long startTime;
    public long endTime;

    public long outMs;

    public BitmapScaler(Context context, String s) {
        this.context = context;
    }

    // Scales the bitmap to a height of 200 px, keeping its aspect ratio, and recycles the source
    // unless it is returned itself
    public Bitmap scale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float imageViewWidth = width;
        float imageViewHeight = height;
        Matrix matrix = new Matrix();

        // Truncating to an int makes widthRatio produce a whole-pixel width.
        float newWidth = (float) (int) (imageViewWidth / imageViewHeight * 200f);
        float widthRatio = newWidth / imageViewWidth;
        float heightRatio = 200f / imageViewHeight;

        matrix.postScale(widthRatio, heightRatio);

        // createBitmap may return the same bitmap when no scaling is needed, so that one is kept.
        Bitmap bitmapMat = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        // The caller must not use the passed bitmap after this call, unless it was returned.
        if (bitmapMat != bitmap) bitmap.recycle();

        return bitmapMat ;
    }

}
