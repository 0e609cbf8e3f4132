/*
 * Builds tappable single-line text chips from a string array inside the wrapping container it
 * extends, and sends taps to one listener. Each setData call throws away the old chips and creates
 * new ones. Every chip takes its colour and background from resources and its size, padding and
 * margins from the caller, and its click handler keeps the chip's index. The listener field is
 * read when a tap happens, not when chips are built, so it may be set before or after setData.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.topbuy.R;

/**
 * Flow layout of plain text chips (e.g. search history), wrapping onto new lines like WrapLayout2;
 * a tap on a chip reports its index in the array given to setData.
 */
public class WrapLayout extends WrapLayout2 {

    public interface OnMarkClickListener {
        void onMarkClick(int position);
    }

    /**
     * Null until set; taps made before then are dropped by the null check in the click handler.
     */
    private OnMarkClickListener markClickListener;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkClickListener(OnMarkClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    /**
     * Rebuilds the chips from data (null: none). textSize is in sp, padding in dp and margins in
     * px; a 0 text size keeps the default.
     */
    public void setData(String[] data, Context context, int textSize,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Clearing first makes a second call replace the chips instead of adding to them, and a
        // null array leaves the layout empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            // A final copy per pass, so each anonymous listener keeps its own index; the loop
            // counter itself cannot be captured.
            final int position = i;
            TextView chip = new TextView(context);
            chip.setText(data[i]);
            chip.setSingleLine(true);
            chip.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            chip.setBackgroundResource(R.drawable.bg_warp_nor);
            if (textSize != 0) {
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            // All 0 keeps the background's own padding.
            if (paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0) {
                // Each side goes through dp(); once any side is non-zero all four are set, so a 0
                // side becomes 0 px and not the background's padding.
                chip.setPadding(dp(context, paddingLeft), dp(context, paddingTop), dp(context, paddingRight), dp(context, paddingBottom));
            }
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are passed through unconverted, so they are raw pixels.
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markClickListener != null) {
                        markClickListener.onMarkClick(position);
                    }
                }
            });
            addView(chip, params);
        }
    }

    /**
     * Multiplies by the display density and rounds: 10 dp at density 2.0 gives 20 px, and 5 dp at
     * 1.5 gives 7.5, which rounds to 8.
     */
    private int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
