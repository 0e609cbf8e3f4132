/*
 * Connects a ShopCartParamsHolder to the 13 views of its row. The constructor looks up each id
 * under source, checks its class and stores the view in the holder. Unbind clears the stored
 * holder and then nulls every one of those fields; it works once, and calling it again throws.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.mixture.view.SwipeMenuLayout;
import com.torritor.topbuy.R;

public class ShopCartParamsHolder_ViewBinding implements Unbinder {

  /**
   * Null after unbind, which the check there uses to reject a second call.
   */
  private ShopCartParamsHolder target;

  /**
   * Runs on the UI thread; any missing id or view of another class throws during the lookup, with
   * the field named in the message.
   */
  @UiThread
  public ShopCartParamsHolder_ViewBinding(ShopCartParamsHolder target, View source) {
    this.target = target;

    // The view with this id must be a SwipeMenuLayout for the type check to pass.
    target.sml_shop_cart_params = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_params, "field 'sml_shop_cart_params'", SwipeMenuLayout.class);
    target.select_layout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'select_layout'", RelativeLayout.class);
    // This checkbox id differs from ShopCartHolder's product_select_cb, so each row layout must
    // carry its own.
    target.param_select_cb = Utils.findRequiredViewAsType(source, R.id.param_select_cb, "field 'param_select_cb'", CheckBox.class);
    target.product_param_tv1 = Utils.findRequiredViewAsType(source, R.id.product_param_tv1, "field 'product_param_tv1'", TextView.class);
    target.product_param_tv2 = Utils.findRequiredViewAsType(source, R.id.product_param_tv2, "field 'product_param_tv2'", TextView.class);
    target.product_num_tv = Utils.findRequiredViewAsType(source, R.id.product_num_tv, "field 'product_num_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.num_control_layout = Utils.findRequiredViewAsType(source, R.id.num_control_layout, "field 'num_control_layout'", RelativeLayout.class);
    target.sub_num_tv = Utils.findRequiredViewAsType(source, R.id.sub_num_tv, "field 'sub_num_tv'", TextView.class);
    target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.select_num_tv, "field 'select_num_tv'", TextView.class);
    target.add_num_tv = Utils.findRequiredViewAsType(source, R.id.add_num_tv, "field 'add_num_tv'", TextView.class);
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartParamsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this call the only one that gets past the null check.
    this.target = null;

    // These are the same 13 fields as in the constructor; keep both lists in step when a view is
    // added.
    target.sml_shop_cart_params = null;
    target.select_layout = null;
    target.param_select_cb = null;
    target.product_param_tv1 = null;
    target.product_param_tv2 = null;
    target.product_num_tv = null;
    target.num_tv = null;
    target.num_control_layout = null;
    target.sub_num_tv = null;
    target.select_num_tv = null;
    target.add_num_tv = null;
    target.collection_iv = null;
    target.delete_iv = null;
  }
}
