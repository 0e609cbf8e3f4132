/*
 * Binds OrderListActivity's tab layout, pager, header views and title from a root view onto its
 * fields, and sends back_btn clicks to back() through a debouncing listener. unbind nulls those
 * fields, detaches the listener and throws if it is called a second time.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Order List
 */
public class OrderListActivity_ViewBinding implements Unbinder {

    private OrderListActivity target;
    private View backView;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        target.tab_order_layout = Utils.findRequiredViewAsType(source, R.id.tab_order_layout, "field 'tab_order_layout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // back_btn has a method binding but no field, so backView is the only reference kept for
        // unbind to clear.
        backView = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copied to a local before the field is nulled. The null check below makes a repeated
        // unbind fail at once, not partway through.
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_order_layout = null;
        target.viewpager = null;
        target.mTopView = null;
        target.mTopLayout = null;
        target.mTitleTv = null;

        // Detaching the listener drops its reference to the activity, which is captured by the
        // anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
