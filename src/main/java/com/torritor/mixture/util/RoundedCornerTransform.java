/*
 * A Glide bitmap transformation that centre-crops an image to the requested size and then rounds
 * its corners. The radius is 4 dp in pixels and is fixed for each instance when it is built.
 * equals, hashCode and updateDiskCacheKey all depend on the same class id and radius, so Glide's
 * memory and disk caches treat two instances with the same radius as one transformation.
 */
package com.torritor.mixture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 图片圆角：先居中裁剪到目标大小，再切 4dp 圆角
 */
public class RoundedCornerTransform extends BitmapTransformation {

    private static final String ID = "com.torritor.mixture.util.RoundedCornerTransform";
    /**
     * CHARSET comes from Glide's Key interface, and the id bytes are computed once for every disk
     * cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final float RADIUS_DP = 4f;

    private final int radius;

    public RoundedCornerTransform(Context context) {
        // At density 3 the radius is 12 px and at 0.75 it is 3 px; the floor of 1 keeps a radius
        // at any density.
        this.radius = Math.max(1, Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut on the final visible area, not on parts that
        // are cropped away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes, so images cached at different densities
        // get different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
