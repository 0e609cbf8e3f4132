/*
 * A popup numeric keypad that builds a non-negative integer from digit taps, shows it in the
 * TextView passed in, and hands it to a NumberListener when the popup is dismissed. initView
 * inflates one of two layouts and sizes the popup. It also wires ten digit listeners, an OK button
 * that dismisses, and a backspace button that resets the number. The digit and backspace handlers
 * share the value and edited fields with dismiss. Entry always starts from 0, whatever text the
 * TextView already holds.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torritor.topbuy.R;

/**
 * 键盘布局
 */
public class KeyboardPopupWindow extends PopupWindow {

    private TextView displayView;
    private Button num0Button, num1Button, num2Button, num3Button, num4Button, num5Button, num6Button, num7Button,
            num8Button, num9Button, okButton, backspaceButton;
    private View contentView;
    private NumberListener numberListener;
    private LayoutInflater inflater;
    /**
     * The number being typed; it stays within 0..maxValue through the check in KeyClickListener.
     */
    private int value;
    private int maxValue = 9999;
    /**
     * Set by any key press and cleared by initView; dismiss reports only when it is true.
     */
    private boolean edited;
    private Context context;
    private int width;
    private int height;

    public KeyboardPopupWindow(Context context, TextView tv, int maxValue) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayView = tv;
        this.maxValue = maxValue;
        // initView needs context and inflater, so it must run after both fields are assigned.
        initView(false);
    }

    /**
     * Reports the entered number to the listener if it was edited.
     */
    @Override
    public void dismiss() {

        // Reached from close() and therefore from the OK button; an untouched keypad reports
        // nothing, so the listener never receives the untouched starting 0.
        if (numberListener != null && edited) {
            numberListener.onNumberChanged(value);
        }
        super.dismiss();
    }

    /**
     * Also called again by setReverseLayout, which rebuilds the content and resets value and
     * edited, so any number typed before the switch is lost.
     */
    private void initView(boolean reverseLayout) {
        if (reverseLayout) {
            contentView = inflater.inflate(R.layout.popwindow_keyboard_reverse, null);
        } else {
            contentView = inflater.inflate(R.layout.popwindow_keyboard, null);
        }

        value = 0;
        edited = false;
        setContentView(contentView);
        // PopupWindow needs a non-null background for outside touches to dismiss it on platform
        // versions that require one.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Integer arithmetic; on a 1080-pixel-wide display, width is 540 and height is 540 / 5 * 4
        // = 432.
        width = wm.getDefaultDisplay().getWidth() / 2;
        height = width / 5 * 4;
        setWidth(width);
        setHeight(height);

        num0Button = contentView.findViewById(R.id.num0_btn);
        num1Button = contentView.findViewById(R.id.num1_btn);
        num2Button = contentView.findViewById(R.id.num2_btn);
        num3Button = contentView.findViewById(R.id.num3_btn);
        num4Button = contentView.findViewById(R.id.num4_btn);
        num5Button = contentView.findViewById(R.id.num5_btn);
        num6Button = contentView.findViewById(R.id.num6_btn);
        num7Button = contentView.findViewById(R.id.num7_btn);
        num8Button = contentView.findViewById(R.id.num8_btn);
        num9Button = contentView.findViewById(R.id.num9_btn);
        okButton = contentView.findViewById(R.id.ok_btn);
        backspaceButton = contentView.findViewById(R.id.backspace_btn);

        num0Button.setOnClickListener(new KeyClickListener(0));
        num1Button.setOnClickListener(new KeyClickListener(1));
        num2Button.setOnClickListener(new KeyClickListener(2));
        num3Button.setOnClickListener(new KeyClickListener(3));
        num4Button.setOnClickListener(new KeyClickListener(4));
        num5Button.setOnClickListener(new KeyClickListener(5));
        num6Button.setOnClickListener(new KeyClickListener(6));
        num7Button.setOnClickListener(new KeyClickListener(7));
        num8Button.setOnClickListener(new KeyClickListener(8));
        num9Button.setOnClickListener(new KeyClickListener(9));
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                close();
            }
        });

        // Clears the whole entry to 0 rather than removing one digit, and still counts as an edit.
        backspaceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                edited = true;
                value = 0;
                displayView.setText(value + "");
            }
        });
    }

    /**
     * Returns the size computed in initView, separately from PopupWindow's own getWidth.
     */
    public int getWidth2() {
        return width;
    }

    public void setReverseLayout(boolean reverseLayout) {
        initView(reverseLayout);
    }

    public void setNumberListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    public void close() {
        dismiss();
    }

    public int getHeight2() {
        return height;
    }

    private class KeyClickListener implements View.OnClickListener {

        private int digit;
        public KeyClickListener(int digit) {
            this.digit = digit;
        }

        /**
         * Appends the digit, dropping it again if the result exceeds maxValue. With maxValue 9999
         * and value 9995, tapping 3 gives 99953, which is divided back to 9995. Pressing 0 while
         * the value is 0 keeps it at 0, so there are no leading zeros.
         */
        public void onClick(View view) {
            edited = true;
            if (value == 0) {
                value = digit;
            } else {
                value = value * 10 + digit;
            }
            if (value > maxValue) {
                value = value / 10;
            }
            displayView.setText(value + "");
        }
    }

    public interface NumberListener {
        void onNumberChanged(int number);
    }
}
