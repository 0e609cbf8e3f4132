/*
 * Flow layout that places children left to right and starts a new row when the next child does not
 * fit in the width that remains. onMeasure measures every child, and when the height is not fixed
 * it sizes itself with measureContentHeight. onLayout then positions children with the same row
 * rule, so the two loops must stay in step. Children are top-aligned in each row, and each row is
 * as tall as its tallest child. Margins are not used.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come only from measured sizes and padding, so the bounds passed in go unused.
        layoutChildren();
    }

    private void layoutChildren() {
        final int count = getChildCount();

        // 左右两边 padding 总值
        final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        // 测量的宽度不包括 padding 值
        final int availableWidth = getMeasuredWidth() - paddingHorizontal;
        //一行可用宽度：默认为本控件的宽度
        int availableLineWidth = availableWidth;
        //y是竖直方向布局时的起点
        int y = getPaddingTop();
        //x是水平方向布局时的起点
        int x = getPaddingLeft();
        //一行中最高的item高度
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            //获取item的测量宽高
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            //是否需要换行
            final boolean childNeedsLineFeed = availableLineWidth < childWidth;
            if (childNeedsLineFeed) {
                //开启新的一行,y起始位置增加一行的高度，x值回到开始,
                // availableLineWidth重新赋值为本控件宽度,maxHeight置为0
                y += maxHeight;
                x = getPaddingLeft();
                availableLineWidth = availableWidth;
                maxHeight = 0;
            }
            layoutChild(child, x, y, childWidth, childHeight);
            x += childWidth;
            availableLineWidth -= childWidth;
            // The row's height is its tallest child so far. It is added to y only when the next
            // row starts.
            maxHeight = Math.max(maxHeight, childHeight);
        }
    }

    private void layoutChild(View child, int l, int t, int width, int height) {
        child.layout(l, t, l + width, t + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Children are measured first because measureContentHeight and layoutChildren both
            // read their measured sizes.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // For wrap_content or unbounded height, the total row height is passed on as an exact
        // height. When the parent gives an exact height, that height is kept even if the rows
        // overflow it.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // wrap 模式下按子控件换行后的总高度确定本控件高度
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSize = measureContentHeight(widthSize);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Repeats the wrapping of layoutChildren without placing anything. With top and bottom padding
     * of 10 and rows 40 and 30 tall, it returns 10 + 10 + 40 + 30 = 90.
     */
    private int measureContentHeight(int widthSize) {

        // 减去左右padding
        final int horizontal = getPaddingLeft() + getPaddingRight();
        final int vertical = getPaddingTop() + getPaddingBottom();

        final int count = getChildCount();
        int availableLineWidth = widthSize - horizontal;
        //上下padding总高度
        int height = vertical;
        //一行中最高item高度
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            //是否需要换行
            final boolean childNeedsLineFeed = availableLineWidth < childWidth;

            if (childNeedsLineFeed){
                availableLineWidth = widthSize - horizontal;
                height += maxHeight;
                maxHeight = 0;
            }
            availableLineWidth -= childWidth;
            maxHeight = Math.max(childHeight, maxHeight);
        }
        // Adds the last row, which the loop never closes.
        height += maxHeight;
        return height;
    }
}
