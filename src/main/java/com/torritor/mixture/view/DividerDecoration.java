/*
 * Draws grid lines around RecyclerView children in onDraw, which paints beneath the items.
 * drawVertical adds horizontal lines and drawHorizontal adds vertical ones, each looping over
 * every attached child. Both use the theme's listDivider drawable. When the decoration is built
 * with a size and colour, they also fill the same rectangle with a Paint. The index tests assume
 * rows three items wide.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 间隔区域分割线
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    /**
     * Thickness in pixels of every line; 1 unless the three-argument constructor sets it.
     */
    private int dividerSize = 1;//分割线的尺寸

    public final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    public DividerDecoration(Context context) {
        // Reads the drawable from the context's theme; the TypedArray is recycled right after the
        // single read.
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }
    public DividerDecoration(Context context, int dividerSize, int dividerColor) {
        this(context);
        this.dividerSize = dividerSize;
        // Only this constructor creates the Paint, so the one-argument form draws the drawable
        // alone.
        this.paint = new Paint();
        paint.setColor(dividerColor);
    }
    /**
     * 在每个子项下方画横向分割线，前三个子项另在上方画一条
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts dividerSize px left of the outer margin edge: getLeft 100,
            // leftMargin 0 and size 1 give left 99.
            final int left = child.getLeft() - params.leftMargin - dividerSize;
            final int right = child.getRight() + params.rightMargin ;
            int top;
            int bottom;
            // i is the index among attached children, not the adapter position, so after scrolling
            // the first three visible items get the top line.
            if(i/3==0){
                top = child.getTop() ;
                bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null)
                    c.drawRect(left, top, right, bottom, paint);

                //                向下描绘分割线
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
            }else{
                //描绘分割线
                top = child.getBottom() + params.bottomMargin;
                // The bottom line runs from just below the bottom margin to dividerSize px further
                // down.
                bottom = top + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (paint != null)
                c.drawRect(left, top, right, bottom, paint);
        }
    }
    /**
     * 在每个子项右侧边缘内画竖向分割线，每行第一个子项另在左侧画一条
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();


        for (int i = 0; i< childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin ;
            int left;
            int right;
            // 左方
            if(i%3==0){
                // i%3 is 0 for 0, 3, 6 and so on, the first column when rows hold three items,
                // again counted among attached children.
                left = child.getLeft() ;
                right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null)
                    c.drawRect(left, top, right, bottom, paint);

                //                向右描绘分割线
                left = child.getRight() + params.rightMargin - dividerSize;
                right = left + dividerSize;
            }else{
                //描绘分割线
                left = child.getRight() + params.rightMargin - dividerSize;
                // The right line lies inside the margin edge: getRight 300, rightMargin 0 and size
                // 2 give the span 298 to 300.
                right = left + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (paint != null)
                c.drawRect(left, top, right, bottom, paint);
        }
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal lines are painted first, so at crossings the vertical lines are drawn on top.
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }
}
