package app.graphics;

import android.graphics.Bitmap;

//callback that receives a bitmap
public interface BitmapCallback {
    boolean isReady();

    /**
     * Only the image is passed; no error path is defined here.
     */
    void onBitmap(Bitmap image);
}
