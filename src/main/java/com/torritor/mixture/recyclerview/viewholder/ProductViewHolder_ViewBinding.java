package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds ProductViewHolder; several field names differ from their layout ids, so rename with care.
 */
public class ProductViewHolder_ViewBinding implements Unbinder {
    private ProductViewHolder target;

    @UiThread
    public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
        this.target = target;

        target.product_view_ll = Utils.findRequiredViewAsType(source, R.id.product_view_ll, "field 'product_view_ll'", RelativeLayout.class);
        target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
        target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
        // Must be a SimpleDraweeView in the layout, or the type check throws.
        target.product_pic_sdv = Utils.findRequiredViewAsType(source, R.id.product_pic_sdv, "field 'product_pic_sdv'", SimpleDraweeView.class);
        target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
        target.product_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.product_origin_price_tv, "field 'product_origin_price_tv'", TextView.class);
        target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
        target.product_stock_ll = Utils.findRequiredViewAsType(source, R.id.product_stock_ll, "field 'product_stock_ll'", LinearLayout.class);
        // Field product_storage is bound to the id product_stock_name_num_tv, not an id of the
        // same name.
        target.product_storage = Utils.findRequiredViewAsType(source, R.id.product_stock_name_num_tv, "field 'product_storage'", TextView.class);
        // Field product_stock_name is bound to product_stock_name_tag_tv.
        target.product_stock_name = Utils.findRequiredViewAsType(source, R.id.product_stock_name_tag_tv, "field 'product_stock_name'", TextView.class);
        // Field iv_pruduct_type is bound to iv_grid_pruduct_type, so the layout must use that id.
        target.iv_pruduct_type = Utils.findRequiredViewAsType(source, R.id.iv_grid_pruduct_type, "field 'iv_pruduct_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductViewHolder target = this.target;
        // A second unbind always throws since target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.product_view_ll = null;
        target.product_name_tv = null;
        target.promotion_tv = null;
        target.product_pic_sdv = null;
        target.product_no_tv = null;
        target.product_origin_price_tv = null;
        target.product_price_tv = null;
        target.product_stock_ll = null;
        target.product_storage = null;
        target.product_stock_name = null;
        target.iv_pruduct_type = null;
    }
}
