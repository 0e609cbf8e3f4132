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
 * Looks up each AddressListHolder view by id when constructed and nulls them all on unbind.
 */
public class AddressListHolder_ViewBinding implements Unbinder {
    private AddressListHolder target;

    @UiThread
    public AddressListHolder_ViewBinding(AddressListHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, so all seven ids
        // must exist in the row layout.
        target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
        target.default_addr_iv = Utils.findRequiredViewAsType(source, R.id.default_addr_iv, "field 'default_addr_iv'", ImageView.class);
        target.default_addr_tv = Utils.findRequiredViewAsType(source, R.id.default_addr_tv, "field 'default_addr_tv'", TextView.class);
        target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
        target.delete_layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'delete_layout'", LinearLayout.class);
        target.addr_del_tv = Utils.findRequiredViewAsType(source, R.id.addr_del_tv, "field 'addr_del_tv'", TextView.class);
        target.addr_edit_tv = Utils.findRequiredViewAsType(source, R.id.addr_edit_tv, "field 'addr_edit_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListHolder target = this.target;
        // A second unbind always throws because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the views, so any later access to
        // them sees null.
        target.address_info_tv = null;
        target.default_addr_iv = null;
        target.default_addr_tv = null;
        target.edit_layout = null;
        target.delete_layout = null;
        target.addr_del_tv = null;
        target.addr_edit_tv = null;
    }
}
