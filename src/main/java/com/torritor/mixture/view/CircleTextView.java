/*
 * A TextView badge that draws a filled circle in the theme colour behind its text, which gravity
 * centres.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.torritor.topbuy.R;

/**
 * Round badge: the text (a count) is centred on a filled circle in the theme colour; the view is
 * kept square so the circle fits the longest text.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(context.getResources().getColor(R.color.theme_color));
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side is used for both sides, so a wide text such as "99+" makes a
        // taller view rather than an oval.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The circle is drawn before super.onDraw so the text paints on top of it; a background
        // set on the view still draws below both.
        super.onDraw(canvas);
    }
}
