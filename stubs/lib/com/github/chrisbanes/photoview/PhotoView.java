// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView): not served; only the 1.x package uk.co.senab.photoview is.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

/**
 * ImageView that fits its picture to the view and zooms it about the centre: by a pinch, or by
 * setScale (1 = fitted).
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix drawMatrix = new Matrix();
    private float scale = MIN_SCALE;
    private ValueAnimator scaleAnimator;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        updateMatrix();
    }

    public void setScale(float scale, boolean animate) {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        // Outside 1 to 3 the scale is clamped in applyScale, on this path and on every animation
        // frame; PhotoView instead throws IllegalArgumentException for a scale beyond its minimum
        // and maximum.
        if (!animate) {
            applyScale(scale);
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(this.scale, scale);
        scaleAnimator.setDuration(200);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScale((Float) animation.getAnimatedValue());
            }
        });
        scaleAnimator.start();
    }

    private void applyScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            // A pinch belongs to the picture, not to a pager around it.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        // Single-finger touches go straight to ImageView, so this stub has no dragging of a zoomed
        // picture and no double-tap zoom, both of which PhotoView handles.
        return super.onTouchEvent(event);
    }

    private void updateMatrix() {
        // Called from the super constructor too, before the fields are set.
        if (drawMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        drawMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        drawMatrix.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f);
        setImageMatrix(drawMatrix);
    }
}
