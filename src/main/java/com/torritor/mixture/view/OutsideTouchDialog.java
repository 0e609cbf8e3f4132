/*
 * A Dialog that notifies a DismissListener when a touch lands outside its decor view. The listener
 * is called only after setOutsideTouchEnabled(true) and setDismissListener have both been used. It
 * runs before Dialog's own touch handling, which may still cancel the dialog according to its
 * cancel-on-touch-outside setting.
 */
package com.torritor.mixture.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchDialog extends Dialog {
    /**
     * Notified when the dialog is touched outside
     */
    private DismissListener dismissListener;
    /**
     * Defaults to false, so outside touches are ignored until it is enabled.
     */
    public boolean outsideTouchEnabled;

    public OutsideTouchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * touch is outside
     */
    private boolean isOutsideTouch(Context context, MotionEvent event) {

        // Coordinates are relative to the decor view. A touch counts as outside only beyond the
        // window touch slop: with slop 16 and width 600, x = 616 is inside and x = 617 is outside,
        // and x = -17 is also outside.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = this.getWindow().getDecorView();
        return x < -slop || y < -slop || x > decorView.getWidth() + slop || y > decorView.getHeight() + slop;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The cheap null and flag checks come after the geometry test, so the slop is computed on
        // every touch.
        if (this.isOutsideTouch(this.getContext(), event) && dismissListener != null && outsideTouchEnabled) {
            dismissListener.onDismiss();
        }
        return super.onTouchEvent(event);
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public OutsideTouchDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void setOutsideTouchEnabled(boolean assign) {
        this.outsideTouchEnabled = assign;
    }

    public interface DismissListener {
        /**
         * outside touch callback
         */
        void onDismiss();
    }

}
