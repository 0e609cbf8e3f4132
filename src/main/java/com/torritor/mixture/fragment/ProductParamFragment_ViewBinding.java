/*
 * Finds the fragment's RecyclerView by id in the given root view and assigns it to the fragment's
 * field. unbind later clears that field.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ProductParamFragment_ViewBinding implements Unbinder {
    private ProductParamFragment target;

    @UiThread
    public ProductParamFragment_ViewBinding(ProductParamFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductParamFragment target = this.target;
        // Unbinding is allowed only once, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
