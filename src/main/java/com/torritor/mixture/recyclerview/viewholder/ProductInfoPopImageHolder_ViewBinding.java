package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds the four ProductInfoPopImageHolder views; each missing or mistyped id throws.
 */
public class ProductInfoPopImageHolder_ViewBinding implements Unbinder {
    private ProductInfoPopImageHolder target;

    @UiThread
    public ProductInfoPopImageHolder_ViewBinding(ProductInfoPopImageHolder target, View source) {
        this.target = target;

        target.pop_product_ll = Utils.findRequiredViewAsType(source, R.id.pop_product_ll, "field 'pop_product_ll'", LinearLayout.class);
        // The picture is a plain ImageView, unlike the SimpleDraweeView in ProductViewHolder.
        target.pop_product_pic_iv = Utils.findRequiredViewAsType(source, R.id.pop_product_pic_iv, "field 'pop_product_pic_iv'", ImageView.class);
        target.pop_product_name_tv = Utils.findRequiredViewAsType(source, R.id.pop_product_name_tv, "field 'pop_product_name_tv'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductInfoPopImageHolder target = this.target;
        // Repeated unbind always throws because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pop_product_ll = null;
        target.pop_product_pic_iv = null;
        target.pop_product_name_tv = null;
        target.tv_number = null;
    }
}
