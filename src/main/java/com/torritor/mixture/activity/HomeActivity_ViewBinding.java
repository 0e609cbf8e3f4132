/*
 * Connects HomeActivity's annotated fields to views found by id under the given root. It wires the
 * scan icon's click to checkCamera through a debouncing listener that ignores rapid repeat taps.
 * Every lookup is required, so a missing id or a wrong view type fails at bind time rather than
 * later. unbind reverses the work: it nulls every bound field, detaches the click listener and
 * clears its own target, so a second call throws IllegalStateException.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.CustomViewPager;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.topbuy.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * Held so that unbind can remove the click listener it set; HomeActivity keeps no field for
     * this view.
     */
    private View scanView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View view) {
        this.target = target;

        target.drawer_layout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.right_frame_layout = Utils.findRequiredViewAsType(view, R.id.right_frame_layout, "field 'right_frame_layout'", FrameLayout.class);
        target.shop_cart_hint = Utils.findRequiredViewAsType(view, R.id.shop_cart_hint, "field 'shop_cart_hint'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        target.mHomeTv = Utils.findRequiredViewAsType(view, R.id.home_tv, "field 'mHomeTv'", TextView.class);
        target.mProductTv = Utils.findRequiredViewAsType(view, R.id.product_tv, "field 'mProductTv'", TextView.class);
        target.mShopCartTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_tv, "field 'mShopCartTv'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(view, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        target.viewpager_layout = Utils.findRequiredViewAsType(view, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
        target.pics_viewpager = Utils.findRequiredViewAsType(view, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
        target.dots_layout2 = Utils.findRequiredViewAsType(view, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
        target.dot2 = Utils.findRequiredView(view, R.id.dot2, "field 'dot2'");

        // The description names the method, so a failed lookup reports checkCamera rather than a
        // field.
        View view1 = Utils.findRequiredView(view, R.id.scan_iv, "method 'checkCamera'");
        scanView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkCamera();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // Guards against unbinding twice; target is cleared right after this check, so the check
        // catches the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawer_layout = null;
        target.right_frame_layout = null;
        target.shop_cart_hint = null;
        target.viewpager = null;
        target.mHomeTv = null;
        target.mProductTv = null;
        target.mShopCartTv = null;
        target.mInfoTv = null;
        target.viewpager_layout = null;
        target.pics_viewpager = null;
        target.dots_layout2 = null;
        target.dot2 = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
