package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the two ProductSizeFitHolder text views; both ids must exist and be TextViews.
 */
public class ProductSizeFitHolder_ViewBinding implements Unbinder {
    private ProductSizeFitHolder target;

    @UiThread
    public ProductSizeFitHolder_ViewBinding(ProductSizeFitHolder target, View source) {
        this.target = target;

        target.tv_product_edit_fit_size = Utils.findRequiredViewAsType(source, R.id.tv_product_edit_fit_size, "field 'tv_product_edit_fit_size'", TextView.class);
        target.tv_product_edit_fit_size_num = Utils.findRequiredViewAsType(source, R.id.tv_product_edit_fit_size_num, "field 'tv_product_edit_fit_size_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSizeFitHolder target = this.target;
        // Unbinding twice always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_product_edit_fit_size = null;
        target.tv_product_edit_fit_size_num = null;
    }
}
