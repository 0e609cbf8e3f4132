package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the seven OrderInfoHolder views by id and clears them on unbind.
 */
public class OrderInfoHolder_ViewBinding implements Unbinder {
    private OrderInfoHolder target;

    @UiThread
    public OrderInfoHolder_ViewBinding(OrderInfoHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or wrong view type throws while the holder is
        // being created.
        target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", ImageView.class);
        target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
        target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
        target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.param_layout = Utils.findRequiredViewAsType(source, R.id.param_layout, "field 'param_layout'", LinearLayout.class);
        // The nested list must be a RecyclerView in the layout; any other view type fails the type
        // check.
        target.params_recyclerview = Utils.findRequiredViewAsType(source, R.id.params_recyclerview, "field 'params_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoHolder target = this.target;
        // Unbinding again always throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are nulled after target is cleared, so no reference to them remains in the holder.
        target.product_pic_iv = null;
        target.product_name_tv = null;
        target.product_no_tv = null;
        target.product_price_tv = null;
        target.num_tv = null;
        target.param_layout = null;
        target.params_recyclerview = null;
    }
}
