/*
 * Single-line text field that shows a delete icon at its right end while it holds text, and clears
 * the text when that icon is tapped. The text watcher runs updateClearIcon after each change, and
 * focus gain runs it too. In double mode the same watcher also trims the input into a decimal
 * number with at most two places.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torritor.topbuy.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private Drawable clearIcon;

    private boolean doubleMode = false;
    private Context context;
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClearEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            updateClearIcon();
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean rightClick = false;
                int x = (int) event.getX();
                // The tap counts horizontally when it falls between the left edge of the right
                // drawable area and the start of the right padding.
                if (x > getWidth() - getTotalPaddingRight() && x < (getWidth() - getPaddingRight())) {
                    rightClick = true;
                }
                int clearIconHeight = clearIcon.getBounds().height();
                int y = (int) event.getY();
                // The icon is centred vertically, so the tap must also fall within the icon's
                // height around the middle.
                int top = (getHeight() - clearIconHeight) / 2;
                boolean downClick = false;
                if (y > top && y < top + clearIconHeight){
                    downClick = true;
                }
                if (rightClick && downClick) {
                    setText("");
                }
            }
        }

        // The event still reaches the base class, so normal caret handling continues after a
        // clear.
        return super.onTouchEvent(event);
    }

    public void setDoubleMode(boolean mode) {
        this.doubleMode = mode;
    }

    private void init() {
        setSingleLine(true);
        clearIcon = context.getResources().getDrawable(R.mipmap.edit_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (doubleMode){
                    try {
                        // Appending "0" lets unfinished input such as "12." or "-" parse. Input
                        // that still fails loses its last character.
                        Double.parseDouble(s.toString()+"0");
                    }catch (Exception e){
                        s = s.toString().subSequence(0, s.toString().length() - 1);
                        setText(s);
                        setSelection(s.length());
                    }
                    if (s.toString().contains(".")){
                        // Keeps two decimals. In "3.145" the dot is at index 1 and 5 - 1 - 1 = 3
                        // digits follow it, so the text is cut to "3.14".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            setText(s);
                            setSelection(s.length());
                        }
                    }
                    // A lone dot becomes "0." with the cursor placed after it.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        setText(s);
                        setSelection(2);
                    }

                    // A leading zero may only be followed by a dot, so "05" is cut back to "0".
                    // Each setText in this method runs the watcher again on the corrected text.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            setText(s.subSequence(0, 1));
                            setSelection(1);
                            return;
                        }
                    }
                }
                Log.i("edittext", "beforeTextChanged =" + s + " start:" + start + " count " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The bounds are a third of the current height, which is 0 before the view is laid out.
        // setCompoundDrawables uses these bounds exactly as set.
        clearIcon.setBounds(0, 0, getHeight() / 3, getHeight() / 3);

        if (length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, clearIcon, null);
        }
    }
}
