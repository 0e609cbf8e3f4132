/*
 * Drives the list with one of two self-reposting Runnables and pauses them while a finger is down.
 * startAutoPlay posts the page task or the smooth-scroll task, depending on carousel. Each task
 * reposts itself while running and autoPlayEnabled are both true. dispatchTouchEvent stops
 * playback on ACTION_DOWN and restarts it on release.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

/**
 * 可自动滚动的RecyclerView：轮播模式下每2秒切换到下一项，否则持续平滑滚动；
 * 竖直方向的滑动手势会切换到上一项或下一项。
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * autoPlayEnabled is set by startAutoPlay and never cleared here, so it marks that play should
     * resume after a touch. running tracks whether a task is currently scheduled.
     */
    private boolean autoPlayEnabled;
    private boolean running;

    /**
     * Position used for paging and swipes. It is not clamped to the adapter size when it grows.
     */
    private int currentPosition = 0;

    private SmoothScrollTask scrollTask;
    private PagePollTask pageTask;

    // 是否轮播模式
    private boolean carousel = true;


    /**
     * Minimum vertical travel, from the scaled system touch slop, before a release counts as a
     * swipe.
     */
    private final int touchSlop;
    private int touchStartY = 0;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        scrollTask = new SmoothScrollTask(this);
        pageTask = new PagePollTask(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) ev.getRawY();
                if (running) {
                    stopAutoPlay();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                int currentY = (int) ev.getRawY();
                // The finger moved down past the slop, so the list goes to the previous item and
                // stops at 0. Returning true keeps this release from reaching RecyclerView.
                if (currentY - touchStartY > touchSlop) {
                    currentPosition = currentPosition == 0 ? 0 : --currentPosition;
                    smoothScrollToPosition(currentPosition);
                    if (autoPlayEnabled) {
                        startAutoPlay();
                    }
                    return true;
                } else if (touchStartY - currentY > touchSlop) {
                    currentPosition++;
                    smoothScrollToPosition(currentPosition);
                    if (autoPlayEnabled) {
                        startAutoPlay();
                    }
                    return true;
                } else if (autoPlayEnabled) {
                    startAutoPlay();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setCarousel(boolean carousel) {
        this.carousel = carousel;
    }

    public void startAutoPlay() {
        // A pending task is removed first, so only one task is ever queued.
        if (running) {
            stopAutoPlay();
        }
        autoPlayEnabled = true;
        running = true;
        if (carousel) {
            postDelayed(pageTask, 2000);
        } else {
            postDelayed(scrollTask, 16);
        }
    }

    public void stopAutoPlay() {
        running = false;
        // Removes only the task that matches the current carousel value, so change carousel only
        // while stopped.
        if (carousel) {
            removeCallbacks(pageTask);
        } else {
            removeCallbacks(scrollTask);
        }
    }

    static class SmoothScrollTask implements Runnable {
        /**
         * The weak reference keeps a queued task from holding the view alive. The task ends once
         * the view is gone.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public SmoothScrollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view == null || !view.running || !view.autoPlayEnabled) {
                return;
            }
            // Scrolls 2 px on each axis every 16 ms, about 125 px per second.
            view.scrollBy(2, 2);
            view.postDelayed(view.scrollTask, 16);
        }
    }

    static class PagePollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PagePollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view == null || !view.running || !view.autoPlayEnabled) {
                return;
            }
            view.smoothScrollToPosition(++view.currentPosition);
            view.postDelayed(view.pageTask, 2000);
        }
    }

}
