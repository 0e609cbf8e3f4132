/*
 * Binds the order-submit screen's views from a root view into OrderSubmitActivity's fields and
 * attaches four click handlers. The address layout and the address text both call selectAddress,
 * the submit button calls showHint, and the back button calls back. The constructor must run
 * before the activity reads any bound field. unbind reverses the work: it nulls every field and
 * detaches each click listener so the views stop referencing the activity. Each clickable view is
 * also kept in a field of this class, because unbind needs it after the activity's fields are
 * cleared, and a second unbind call throws.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set only until unbind; unbind uses null here to tell that the bindings are already cleared.
     */
    private OrderSubmitActivity target;

    private View viewOrderSubmitBtn;

    private View viewAddressAddLayout;

    private View viewAddressInfo;

    private View viewBackBtn;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing from source or the view
     * has the wrong type, and the message uses the description string naming the field and method.
     * A layout change therefore fails here instead of leaving a null field.
     */
    @UiThread
    public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first so the same reference can be cast into the activity's
        // field and also kept in viewAddressAddLayout for unbind.
        view = Utils.findRequiredView(source, R.id.address_add_layout, "field 'address_add_layout' and method 'selectAddress'");
        target.address_add_layout = Utils.castView(view, R.id.address_add_layout, "field 'address_add_layout'", LinearLayout.class);
        viewAddressAddLayout = view;
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until
        // the main thread runs the re-enable it posts. A fast double tap therefore calls
        // selectAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress();
            }
        });
        // The address text calls the same selectAddress as the layout, so tapping either part of
        // the address area behaves alike.
        view = Utils.findRequiredView(source, R.id.address_info_tv, "field 'address_info_tv' and method 'selectAddress'");
        target.address_info_tv = Utils.castView(view, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
        viewAddressInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress();
            }
        });
        target.comments_et = Utils.findRequiredViewAsType(source, R.id.comments_et, "field 'comments_et'", EditText.class);
        target.product_recyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'product_recyclerview'", RecyclerView.class);
        target.order_division_iv = Utils.findRequiredViewAsType(source, R.id.order_division_iv, "field 'order_division_iv'", ImageView.class);
        target.count_box_layout = Utils.findRequiredViewAsType(source, R.id.count_box_layout, "field 'count_box_layout'", LinearLayout.class);
        target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
        target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
        target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
        // mTopView is bound without a cast because the activity's field is a plain View.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_submit_btn, "field 'order_submit_btn' and method 'showHint'");
        target.order_submit_btn = Utils.castView(view, R.id.order_submit_btn, "field 'order_submit_btn'", Button.class);
        viewOrderSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHint();
            }
        });
        target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
        target.all_cartons_tv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'all_cartons_tv'", TextView.class);
        target.all_quantity_tv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'all_quantity_tv'", TextView.class);
        target.pls_add_addr_tv = Utils.findRequiredViewAsType(source, R.id.pls_add_addr_tv, "field 'pls_add_addr_tv'", TextView.class);
        target.tv_shipping_charges_may_apply = Utils.findRequiredViewAsType(source, R.id.tv_shipping_charges_may_apply, "field 'tv_shipping_charges_may_apply'", TextView.class);

        // The back button has no field in the activity; only its listener is bound, and
        // viewBackBtn keeps the view so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSubmitActivity target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind fails here instead
        // of reaching the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address_add_layout = null;
        target.address_info_tv = null;
        target.comments_et = null;
        target.product_recyclerview = null;
        target.order_division_iv = null;
        target.count_box_layout = null;
        target.count_box_tv = null;
        target.count_price_tv = null;
        target.count_num_tv = null;
        target.mTopView = null;
        target.mTopLayout = null;
        target.title_tv = null;
        target.order_submit_btn = null;
        target.total_tv = null;
        target.all_cartons_tv = null;
        target.all_quantity_tv = null;
        target.pls_add_addr_tv = null;
        target.tv_shipping_charges_may_apply = null;

        // Each anonymous listener captures the activity, so leaving it set would keep the activity
        // reachable through the view hierarchy.
        viewAddressAddLayout.setOnClickListener(null);
        viewAddressAddLayout = null;
        viewAddressInfo.setOnClickListener(null);
        viewAddressInfo = null;
        viewOrderSubmitBtn.setOnClickListener(null);
        viewOrderSubmitBtn = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
