/*
 * Checks that the login screen's agreement checkbox image really shows something in both states.
 * It reads the bitmap behind the image view before and after a tap on the surrounding row. Each
 * bitmap must have at least one fully opaque pixel, and the two must differ. Native graphics mode
 * is needed so that the bitmaps hold decoded pixels.
 */
package com.torritor.mixture.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.topbuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The agreement box of the phone login screen shows its unchecked and checked placeholders, told apart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceholderArtTest {

    @Test
    public void agreementBoxShowsVisibleArtForEachState() {
        AppTestSupport.startServer();
        LoginActivity2 login = (LoginActivity2) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class));
        ImageView box = login.findViewById(R.id.iv_agree_treaty);
        // Assumes the drawable is a BitmapDrawable; any other drawable type fails the test with
        // ClassCastException.
        Bitmap before = ((BitmapDrawable) box.getDrawable()).getBitmap();
        // The click goes to the enclosing row, not to the image, so it is the row's handler that
        // swaps the image.
        login.findViewById(R.id.ll_agree_treaty).performClick();
        Bitmap after = ((BitmapDrawable) box.getDrawable()).getBitmap();
        assertTrue(opaquePixels(before) > 0);
        assertTrue(opaquePixels(after) > 0);
        // sameAs compares size, config and every pixel, so two identical images for the two states
        // fail here.
        assertFalse(before.sameAs(after));
    }

    /**
     * Counts only pixels whose alpha is exactly 255; partly transparent pixels do not count.
     */
    private static int opaquePixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) == 255) {
                    count++;
                }
            }
        }
        return count;
    }
}
