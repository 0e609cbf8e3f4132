/*
 * ViewPager whose swiping can be turned off. While isCanScan is false, both touch handlers return
 * false, so the pager neither intercepts nor consumes touches. Page changes made from code are not
 * affected.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private boolean isCanScan = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScan){
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScan){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

    public void setScanScroll(boolean isCanScan) {
        this.isCanScan = isCanScan;
    }
}
