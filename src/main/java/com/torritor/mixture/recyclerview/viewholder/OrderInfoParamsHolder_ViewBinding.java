package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the three OrderInfoParamsHolder text views; each lookup throws if the id is missing or not
 * a TextView.
 */
public class OrderInfoParamsHolder_ViewBinding implements Unbinder {
    private OrderInfoParamsHolder target;

    @UiThread
    public OrderInfoParamsHolder_ViewBinding(OrderInfoParamsHolder target, View source) {
        this.target = target;

        target.product_param_tv1 = Utils.findRequiredViewAsType(source, R.id.product_param_tv1, "field 'product_param_tv1'", TextView.class);
        target.product_param_tv2 = Utils.findRequiredViewAsType(source, R.id.product_param_tv2, "field 'product_param_tv2'", TextView.class);
        target.product_num_tv = Utils.findRequiredViewAsType(source, R.id.product_num_tv, "field 'product_num_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoParamsHolder target = this.target;
        // A second unbind always throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the holder without references to its views after unbind.
        target.product_param_tv1 = null;
        target.product_param_tv2 = null;
        target.product_num_tv = null;
    }
}
