/*
 * Keeps a view's height equal to the bottom of the window's visible area, so the content shrinks
 * when the soft keyboard covers part of the window. attach creates an instance that registers a
 * global layout listener. The listener holds the instance, which needs no other reference, and
 * each layout pass compares the visible bottom with the last height applied.
 */
package com.torritor.mixture.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 键盘弹出页面自适应补丁
 */
public class WindowHeightAdjuster
{

    /*计算layout高度时候使用*/
    private int lastHeight;

    private View view;
    private ViewGroup.LayoutParams layoutParams;


    /*把layout铺满window的高度*/
    private WindowHeightAdjuster(View view)
    {
        if (view != null)
        {
            this.view = view;
            view.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        @Override
                        public void onGlobalLayout()
                        {
                            WindowHeightAdjuster.this.adjustHeight();
                        }
                    });
            layoutParams = this.view.getLayoutParams();
        }
    }
    /**
     * 计算布局高度
     */
    private void adjustHeight()
    {

        int newHeight = getVisibleHeight();
        // Only a change triggers requestLayout, which keeps the layout pass it causes from
        // repeating endlessly. lastHeight starts at 0, so the first pass always applies; a bottom
        // of 1920 that drops to 1100 when a keyboard opens sets the height to 1100.
        if (newHeight != lastHeight)
        {

            layoutParams.height = newHeight;
            view.requestLayout();

            lastHeight = newHeight;
        }
    }
    /**
     * 窗口可见区域的底部坐标
     */
    private int getVisibleHeight()
    {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    /**
     * 为view添加补丁，布局变化时按窗口可见区域调整高度
     * @param obj 需要调整高度的view
     */
    public static void attach(View obj)
    {
        new WindowHeightAdjuster(obj);
    }


}
