/*
 * Shows the user's orders in five tabs, each backed by an OrderListFragment in a ViewPager.
 * initData sets up the header and localized title, then calls setupTabs, which builds one fragment
 * per tab title and connects the pager to the TabLayout. Selecting a tab whose fragment has no
 * orders makes that fragment reload. initView jumps to a page index passed in the intent extras.
 * refreshTabs lets callers reload the first tab plus one other.
 */
package com.torritor.mixture.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.adapter.OrderPagerAdapter;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.fragment.OrderListFragment;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Order List
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_order_layout)
    TabLayout tab_order_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * The fragment at index i belongs to tab i. onTabSelected and refreshTabs both depend on this
     * match.
     */
    private List<OrderListFragment> fragments = new ArrayList<OrderListFragment>();
    /**
     * Resolved once, when the activity object is built. The order of these five titles fixes the
     * tab order and which fragment sits at each index.
     */
    private String[] tabTitles = new String[]{
            LanguageUtils.getLocalizedText("all", "All", R.string.all),
            LanguageUtils.getLocalizedText("pending_review", "Pending", R.string.pending_review),
            LanguageUtils.getLocalizedText("unfinished", "Unfinished", R.string.unfinished),
            LanguageUtils.getLocalizedText("finished", "Finished", R.string.finished),
            LanguageUtils.getLocalizedText("cancelled", "Cancelled", R.string.cancelled)
    };
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private void setupTabs() {
        // Cleared first, so that a second call to setupTabs does not stack duplicate fragments
        // behind the old ones.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            OrderListFragment fragment = new OrderListFragment(tabTitles[i]);
            fragments.add(fragment);
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), activityContext, fragments);
        viewpager.setAdapter(pagerAdapter);
        // With the limit set to the fragment count (5), every page stays attached instead of being
        // destroyed when the user swipes away.
        viewpager.setOffscreenPageLimit(fragments.size());
        tab_order_layout.setupWithViewPager(viewpager);
        tab_order_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes fragments directly. For example, selecting the third tab
                // gives fragments.get(2), the unfinished list.
                int position = tab.getPosition();
                OrderListFragment fragment = fragments.get(position);
                // Only load a tab's orders the first time it is shown empty
                if (fragment != null) {
                    // A tab whose last load returned no orders is reloaded again each time it is
                    // selected.
                    if (fragment.getOrders().isEmpty()) {
                        fragment.reload();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to 0, the first tab, when the extra is absent.
            int pageID = bundle.getInt("pageID", 0);
            viewpager.setCurrentItem(pageID);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("my_order", "Manager Order", R.string.my_order, mTitleTv);
        tab_order_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabs();
    }

    /**
     * Reloads tab 0 and, if postposition is greater than 0, also the tab at that index. Passing 0
     * therefore reloads the first tab only once. For example, refreshTabs(3) reloads All and
     * Finished. postposition must be below 5, or get throws IndexOutOfBoundsException.
     */
    public void refreshTabs(int postposition) {
        OrderListFragment fragment1 = fragments.get(0);
        if (fragment1 != null) {
            fragment1.reload();
        }
        if (postposition > 0) {
            OrderListFragment fragment2 = fragments.get(postposition);
            if (fragment2 != null) {
                fragment2.reload();
            }
        }
    }
}
