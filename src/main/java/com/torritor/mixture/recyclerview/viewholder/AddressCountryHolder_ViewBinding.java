package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Fills and clears AddressCountryHolder's view field.
 */
public class AddressCountryHolder_ViewBinding implements Unbinder {
    private AddressCountryHolder target;

    @UiThread
    public AddressCountryHolder_ViewBinding(AddressCountryHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.text or the view is not a TextView, so a layout change
        // fails at bind time.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressCountryHolder target = this.target;
        // Unbinding twice is an error, not a no-op; target is cleared first so a second call
        // always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
