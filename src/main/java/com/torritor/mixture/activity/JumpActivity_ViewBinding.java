/*
 * View binding for JumpActivity: the constructor finds ll_jump_bg in the source view and assigns
 * it to the target, and unbind clears the field again.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class JumpActivity_ViewBinding implements Unbinder {
    private JumpActivity target;

    @UiThread
    public JumpActivity_ViewBinding(JumpActivity target, View source) {
        this.target = target;

        target.ll_jump_bg = Utils.findRequiredViewAsType(source, R.id.ll_jump_bg, "field 'll_jump_bg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JumpActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_jump_bg = null;
    }
}
