package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the six ProductInfoListHolder text views, including the three controls; all ids are
 * required.
 */
public class ProductInfoListHolder_ViewBinding implements Unbinder {
    private ProductInfoListHolder target;

    @UiThread
    public ProductInfoListHolder_ViewBinding(ProductInfoListHolder target, View source) {
        this.target = target;

        target.product_param_tv = Utils.findRequiredViewAsType(source, R.id.product_param_tv, "field 'product_param_tv'", TextView.class);
        target.product_stock_tv = Utils.findRequiredViewAsType(source, R.id.product_stock_tv, "field 'product_stock_tv'", TextView.class);
        target.product_num_tv = Utils.findRequiredViewAsType(source, R.id.product_num_tv, "field 'product_num_tv'", TextView.class);
        // The minus and plus controls are TextViews here, so switching them to buttons in the
        // layout needs matching field types.
        target.sub_control_tv = Utils.findRequiredViewAsType(source, R.id.sub_control_tv, "field 'sub_control_tv'", TextView.class);
        target.num_control_tv = Utils.findRequiredViewAsType(source, R.id.num_control_tv, "field 'num_control_tv'", TextView.class);
        target.add_control_tv = Utils.findRequiredViewAsType(source, R.id.add_control_tv, "field 'add_control_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductInfoListHolder target = this.target;
        // Unbinding twice always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.product_param_tv = null;
        target.product_stock_tv = null;
        target.product_num_tv = null;
        target.sub_control_tv = null;
        target.num_control_tv = null;
        target.add_control_tv = null;
    }
}
