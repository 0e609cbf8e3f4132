/*
 * Lays children out left to right and wraps them into rows, and also builds its own children as
 * selectable tag items from a key-to-count map. onMeasure sizes the group by summing rows.
 * onLayout recomputes the rows from measured sizes, stores them in lines and lineHeights, and
 * places each child. addItems inflates one item per map entry and highlights the one matching
 * selectName. On click it updates the selection, notifies markClickListener and rebuilds every
 * item so the highlight moves.
 */
package com.torritor.mixture.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("DrawAllocation")
public class WrapLayout2 extends ViewGroup {

    /**
     * Receives the key of the item that was tapped.
     */
    public interface MarkClickListener {
        void onMarkClick(String mark);
    }

    private MarkClickListener markClickListener;

    /**
     * Key of the highlighted item; when it is empty during addItems, the first map key is taken.
     */
    private String selectName = "";

    public WrapLayout2(Context context) {
        super(context);
    }

    public WrapLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MarginLayoutParams, so the margin reads in measure and
        // layout find real values.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Parallel lists rebuilt on each layout pass: lines.get(i) holds the views of row i, and
     * lineHeights.get(i) holds its height including vertical margins.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    public String getSelectName() {
        return selectName == null ? "" : selectName;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        // Rows here wrap at the view's own width, while onMeasure wraps at the width spec size.
        int width = getWidth(); // 行的最大宽度
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        List<View> lineViews = new ArrayList<>();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            LayoutParams lp = child.getLayoutParams();

            int cl = 0, cr = 0, ct = 0, cb = 0;
            if (lp instanceof MarginLayoutParams) {
                cl = ((MarginLayoutParams) lp).leftMargin;
                cr = ((MarginLayoutParams) lp).rightMargin;
                ct = ((MarginLayoutParams) lp).topMargin;
                cb = ((MarginLayoutParams) lp).bottomMargin;
            }
            int childHWith = childWidth + cl + cr;
            lineWidth += childHWith;
            // A child joins the row while the running width including margins stays within width,
            // and equality still fits. Example: at width 300, items 120 wide reach 120 and 240;
            // the third reaches 360 and starts a new row.
            if (lineWidth <= width) {
                lineHeight = Math.max(lineHeight, (childHeight
                        + ct + cb));
                lineViews.add(child);
            } else {
                // 如果开始位置+宽度大于最大宽度那么就得换行了
                lineHeights.add(lineHeight);
                // If the very first child is already wider than the row, this stores an empty row
                // of height 0 before it, which places nothing and shifts nothing.
                lines.add(lineViews);
                lineViews = new ArrayList<View>();
                lineViews.add(child);
                lineWidth = childHWith;
                lineHeight = childHeight + ct + cb;
            }
        }

        // The loop never closes the last row, so it is added here; with no children this adds one
        // empty row of height 0.
        lineHeights.add(lineHeight);
        lines.add(lineViews);

        int left = 0, top = 0;

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                LayoutParams lp = child.getLayoutParams();

                int lc = 0, rc = 0, tc = 0;
                if (lp instanceof MarginLayoutParams) {
                    lc = ((MarginLayoutParams) lp).leftMargin;
                    rc = ((MarginLayoutParams) lp).rightMargin;
                    tc = ((MarginLayoutParams) lp).topMargin;
                }

                // Each child starts at the running left plus its left margin, and its top margin
                // below the row top. The right margin only advances left, and the bottom margin
                // only counts inside the row height.
                int lc1 = left + lc;
                int tc1 = top + tc;
                int rc1 = lc1 + child.getMeasuredWidth();
                int bc = tc1 + child.getMeasuredHeight();

                child.layout(lc1, tc1, rc1, bc);

                // Moves past the child and both of its horizontal margins.
                left += child.getMeasuredWidth() + rc + lc;

                // 单独占一行的项：文字过宽时收窄，给角标留出位置
                if (lineViews.size() == 1) {
                    if (lineViews.get(j) instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) lineViews.get(j);
                        for (int k = 0; k < viewGroup.getChildCount(); k++) {
                            if (viewGroup.getChildAt(k).getId() == R.id.content_tv) {
                                if (viewGroup.getChildAt(k).getMeasuredWidth() >= getMeasuredWidth()) {
                                    LayoutParams lp2 = viewGroup.getChildAt(k).getLayoutParams();
                                    // Example: a 400 px wide layout and a following view 30 px
                                    // high give 385 px. setLayoutParams requests another layout,
                                    // so the narrower width takes effect on the next pass.
                                    lp2.width = getMeasuredWidth() - viewGroup.getChildAt(k + 1).getMeasuredHeight() / 2;
                                    viewGroup.getChildAt(k).setLayoutParams(lp2);
                                }
                            }
                        }
                    }
                }
            }
            // The next row starts at the left edge, one row height lower.
            left = 0;
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional size, which setMeasuredDimension replaces below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // 我们定义的规则：
        // 如果它是wrap_content的话，实际长度是所有的子元素的宽度总和，高度是所有行的总和

        //子view的个数
        int count = getChildCount();
        //每个子view的长宽
        int childWidth = 0;
        int childHeight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        //当前一行的长宽
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            //分别计算每个子View的长宽
            View child = getChildAt(i);
            // Children are measured with this view's own specs; the row maths below then adds
            // their margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = child.getLayoutParams();
            int cl = 0, ct = 0, cr = 0, cb = 0;

            if (lp instanceof MarginLayoutParams) {
                cl = ((MarginLayoutParams) lp).leftMargin;
                cr = ((MarginLayoutParams) lp).rightMargin;
                ct = ((MarginLayoutParams) lp).topMargin;
                cb = ((MarginLayoutParams) lp).bottomMargin;
            }

            childWidth = child.getMeasuredWidth() + cl + cr;
            childHeight = child.getMeasuredHeight() + ct + cb;
            //如果当前子View存在 宽度加上前面所有的宽度之和大于测量宽度了，那么我们就换行
            if ((lineWidth + childWidth) > wSpecSize) {
                // The child would push the row past the spec width, so the finished row's width
                // feeds maxWidth, its height is added to maxHeight, and the child opens the next
                // row.
                maxWidth = Math.max(lineWidth, maxWidth);
                lineWidth = childWidth;
                maxHeight = maxHeight + lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        maxWidth = Math.max(lineWidth, maxWidth);
        // Adds the last open row, and since heights are non-negative this equals maxHeight +
        // lineHeight. Example: three items 120 wide and 40 high at a 300 px spec give rows of 240
        // and 120, so maxWidth is 240 and maxHeight is 80.
        maxHeight = Math.max(maxHeight + lineHeight, lineHeight);
        //我们需要的就是最大的宽度以及最大的高度
        int width = wSpecMode == MeasureSpec.EXACTLY ? wSpecSize : maxWidth;
        // Each dimension keeps the parent's size only under EXACTLY; any other mode takes the
        // content size computed above.
        int height = hSpecMode == MeasureSpec.EXACTLY ? hSpecSize : maxHeight;
        setMeasuredDimension(width, height);
    }

    public void setMarkClickListener(MarkClickListener markClickListener) {
        // The item click handler calls this listener directly, so it must be set before the first
        // click.
        this.markClickListener = markClickListener;
    }

    public void setSelectName(String selectName) {
        // Takes effect the next time items are built; set it before setItems to choose the first
        // highlight instead of the first key.
        this.selectName = selectName;
    }

    public void setItems(Context context, LinkedHashMap<String, String> items) {
        // Leaves text size, padding and every other margin at their defaults and sets a 15 dp
        // right margin. It is converted to pixels here because addItems passes margins to
        // setMargins unconverted.
        addItems(context, items, 0, 0, 0, 0,
                0, 0, 0,
                dpToPx(context, 15),
                0);
    }

    private void addItems(final Context context, final LinkedHashMap<String, String> items, final int textSize
            , final int paddingLeft, final int paddingTop, final int paddingRight, final int paddingBottom
            , final int marginLeft, final int marginTop, final int marginRight, final int marginBottom) {
        // Old items are removed first, so each call, including the rebuild after a click, replaces
        // rather than appends; a null map leaves the layout empty.
        removeAllViews();
        if (items == null) return;
        for (Map.Entry<String, String> entry : items.entrySet()) {
            final String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isEmpty(selectName)) {
                selectName = key;
            }
            // Inflated against this layout with attachToRoot false; addView below attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.warp_textview2, this, false);
            TextView content_tv = view.findViewById(R.id.content_tv);
            CircleTextView tv_number = view.findViewById(R.id.tv_number);
            content_tv.setText(key);
            // Each value must parse as a float, or Float.parseFloat throws NumberFormatException.
            // Above zero shows the badge with the original string; zero or less hides it with
            // GONE.
            if (Float.parseFloat(value) > 0) {
                tv_number.setVisibility(VISIBLE);
                tv_number.setText(value);
            } else {
                tv_number.setVisibility(GONE);
            }
            // Zero in any of these arguments keeps the inflated layout's own setting; padding
            // arguments are in dp and converted, margins are used as pixels.
            if (textSize != 0) {
                content_tv.setTextSize(textSize);
            }
            if (paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0) {
                view.setPadding(dpToPx(context, paddingLeft), dpToPx(context, paddingTop), dpToPx(context, paddingRight), dpToPx(context, paddingBottom));
            }
            if (marginLeft != 0 || marginTop != 0 || marginRight != 0 || marginBottom != 0) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                view.setLayoutParams(params);
            }
            // Only the selected item is restyled; the rest keep the inflated layout's look, since
            // every rebuild inflates fresh views.
            if (selectName.equals(key)) {
                content_tv.setTextColor(context.getResources().getColor(R.color.white));
                content_tv.setBackground(context.getResources().getDrawable(R.drawable.bg_warp_hl));
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // key is captured per entry, so each handler selects its own item; the rebuild
                    // then reuses the same arguments.
                    selectName = key;
                    markClickListener.onMarkClick(selectName);
                    addItems(context, items, textSize, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, marginRight, marginBottom);
                }
            });
            addView(view);
        }
    }

    /**
     * 将dp转换为像素
     *
     * @param context  上下文
     * @param dpValue  dp值
     * @return 转换后的像素值
     */
    private int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
