package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the five ProductFitHolder views; each is required and type-checked at construction.
 */
public class ProductFitHolder_ViewBinding implements Unbinder {
    private ProductFitHolder target;

    @UiThread
    public ProductFitHolder_ViewBinding(ProductFitHolder target, View source) {
        this.target = target;

        target.line_top = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'line_top'", ImageView.class);
        // Must be a RecyclerView in the layout or the type check throws.
        target.rv_grid_product_fit = Utils.findRequiredViewAsType(source, R.id.rv_grid_product_fit, "field 'rv_grid_product_fit'", RecyclerView.class);
        target.tv_product_edit_fit_color = Utils.findRequiredViewAsType(source, R.id.tv_product_edit_fit_color, "field 'tv_product_edit_fit_color'", TextView.class);
        // The colour header must be a RelativeLayout; changing the layout's root type there breaks
        // binding.
        target.rl_product_fit_color = Utils.findRequiredViewAsType(source, R.id.rl_product_fit_color, "field 'rl_product_fit_color'", RelativeLayout.class);
        target.tv_product_edit_fit_color_num = Utils.findRequiredViewAsType(source, R.id.tv_product_edit_fit_color_num, "field 'tv_product_edit_fit_color_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFitHolder target = this.target;
        // Calling unbind again always throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_top = null;
        target.rv_grid_product_fit = null;
        target.tv_product_edit_fit_color = null;
        target.rl_product_fit_color = null;
        target.tv_product_edit_fit_color_num = null;
    }
}
