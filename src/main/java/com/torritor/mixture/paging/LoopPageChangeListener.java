/*
 * Makes a ViewPager loop and slides a marker over a row of dot indicators. The pager is expected
 * to hold pageCount pages, with an extra page at each end. When scrolling settles on page 0 it
 * jumps without animation to pageCount - 2, and on the last page it jumps to page 1, so the real
 * pages run from 1 to pageCount - 2. attachIndicators builds one dot per real page and measures
 * the dot spacing after layout; onPageScrolled then sets the slider's left margin from that
 * spacing. Dots are built only when there are at least 4 pages.
 */
package com.torritor.mixture.paging;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torritor.mixture.util.DensityUtils;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewPager viewPager;
    private int pageCount;
    /**
     * Stays -1 until a page is selected, so a scroll that settles before any selection never
     * jumps; setCurrentPosition lets the owner set it directly.
     */
    private int currentPosition = -1;

    private LinearLayout indicatorContainer;
    private View indicatorSlider;
    private List<ImageView> indicators;
    private RelativeLayout.LayoutParams sliderParams;
    /**
     * The pixel distance between the left sides of the first two dots; it stays 0 until the posted
     * measurement runs, so until then the slider stays at margin 0.
     */
    private float indicatorStep = 0;


    public LoopPageChangeListener(Context context, ViewPager viewPager, int pageCount) {
        this.context = context;
        this.viewPager = viewPager;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // With a single page there are no end pages to jump between.
        if (pageCount == 1) return;

        switch (state) {
            // State 0 is the ViewPager idle state; jumping only when idle keeps the swap out of
            // sight once the swipe animation has finished.
            case 0://Idle
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount - 2, false);
                } else if (currentPosition == pageCount - 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageCount < 4 || indicatorContainer == null || indicatorSlider == null) return;

        float left = 0;

        // Example with 6 pages and a step of 30 px: position 2 at offset 0.5 gives 30 × (2 + 0.5 -
        // 1) = 45 px, and position 4 moving onward is held at 30 × 3 = 90 px.
        if (position == 0) {//1 - 2:左偏移量0
            left = indicatorStep * position;
        } else if (position == pageCount - 1) {//N - 1:左偏移量0
        } else if (position == (pageCount - 2) && positionOffset > 0) {//N-2 - N-1:左偏移量N-2
            left = indicatorStep * (position - 1);
        } else {//2 - N-2:左偏移量定位到相应位置的前一个，右侧还有一部分遮挡
            left = indicatorStep * (position + positionOffset - 1);
        }

        if (sliderParams != null) {
            sliderParams.leftMargin = Math.round(left);
            indicatorSlider.setLayoutParams(sliderParams);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }


    public void attachIndicators(LinearLayout indicatorContainer, View indicatorSlider) {
        this.indicatorContainer = indicatorContainer;
        this.indicatorSlider = indicatorSlider;
        buildIndicators();
    }

    private void buildIndicators() {
        if (indicatorContainer == null || indicatorSlider == null) return;

        indicators = new ArrayList<>();
        indicatorContainer.removeAllViews();

        if (pageCount < 4) return;

        // Makes pageCount - 2 dots, leaving out the two end pages; every dot after the first gets
        // a 10 dp left margin.
        for (int i = 0; i < pageCount - 2; i++) {
            ImageView imageView = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundResource(R.mipmap.point_nor);

            if (i != 0) params.leftMargin = DensityUtils.dpToPx(10.0F);

            indicatorContainer.addView(imageView, params);
            indicators.add(imageView);
        }

        if (indicatorContainer.getChildCount() < 2) return;

        // The slider's params are cast to RelativeLayout.LayoutParams, so the slider has to sit
        // inside a RelativeLayout.
        sliderParams = (RelativeLayout.LayoutParams) indicatorSlider.getLayoutParams();

        //获取元素之间间隔距离
        indicatorSlider.post(new Runnable() {
            @Override
            public void run() {
                // The measurement is posted so it runs after layout, when getLeft returns real
                // positions rather than 0.
                indicatorStep = indicatorContainer.getChildAt(1).getLeft() - indicatorContainer.getChildAt(0).getLeft();
            }
        });
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
