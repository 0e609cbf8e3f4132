package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds AddressSelectHolder's text field.
 */
public class AddressSelectHolder_ViewBinding implements Unbinder {
    private AddressSelectHolder target;

    @UiThread
    public AddressSelectHolder_ViewBinding(AddressSelectHolder target, View source) {
        this.target = target;

        // Throws when the layout has no R.id.text or it is not a TextView.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectHolder target = this.target;
        // Unbind may run only once; a repeat call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
