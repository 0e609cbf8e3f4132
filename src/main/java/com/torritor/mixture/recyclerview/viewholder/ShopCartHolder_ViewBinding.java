/*
 * Connects a ShopCartHolder to the 26 views of its product row. The constructor looks up each id
 * under source, checks the view's class and stores the view in the matching public field of the
 * holder. Unbind takes the holder back, refuses a second call and sets the same 26 fields to null,
 * so the holder keeps no references to the views. Construction must come first, and every field
 * bound in the constructor is cleared in unbind.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.mixture.view.SwipeMenuLayout;
import com.torritor.topbuy.R;

public class ShopCartHolder_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null from then on marks the bindings as cleared.
   */
  private ShopCartHolder target;

  /**
   * Must be called on the UI thread, as the annotation states. A missing id or a view of the wrong
   * class makes the lookup throw with the field named in the message, so a layout change that
   * drops or retypes one of these ids fails here when the holder is bound.
   */
  @UiThread
  public ShopCartHolder_ViewBinding(ShopCartHolder target, View source) {
    this.target = target;

    // The quoted string is used only in the error message that names the field when the lookup
    // fails.
    target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
    target.select_layout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'select_layout'", RelativeLayout.class);
    target.product_select_cb = Utils.findRequiredViewAsType(source, R.id.product_select_cb, "field 'product_select_cb'", CheckBox.class);
    target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", ImageView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.num_control_layout = Utils.findRequiredViewAsType(source, R.id.num_control_layout, "field 'num_control_layout'", RelativeLayout.class);
    target.sub_num_tv = Utils.findRequiredViewAsType(source, R.id.sub_num_tv, "field 'sub_num_tv'", TextView.class);
    target.add_num_tv = Utils.findRequiredViewAsType(source, R.id.add_num_tv, "field 'add_num_tv'", TextView.class);
    target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.select_num_tv, "field 'select_num_tv'", TextView.class);
    target.param_layout = Utils.findRequiredViewAsType(source, R.id.param_layout, "field 'param_layout'", LinearLayout.class);
    // The nested RecyclerView is stored like any other view; nothing here sets its adapter or
    // layout manager.
    target.params_recyclerview = Utils.findRequiredViewAsType(source, R.id.params_recyclerview, "field 'params_recyclerview'", RecyclerView.class);
    target.count_layout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'count_layout'", LinearLayout.class);
    target.count_box_layout = Utils.findRequiredViewAsType(source, R.id.count_box_layout, "field 'count_box_layout'", LinearLayout.class);
    target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
    target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
    target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
    // SwipeMenuLayout is the app's own view class, so the view with this id must be that class or
    // a subclass for the type check to pass.
    target.sml_shop_cart_product = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_product, "field 'sml_shop_cart_product'", SwipeMenuLayout.class);
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    // The assignment order does not follow the declaration order; the lookups are independent, so
    // reordering them changes nothing.
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.all_cartons_tv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'all_cartons_tv'", TextView.class);
    target.all_quantity_tv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'all_quantity_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so only this call may proceed; any later call hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one list must also be
    // added to the other.
    target.product_info_layout = null;
    target.select_layout = null;
    target.product_select_cb = null;
    target.product_pic_iv = null;
    target.product_name_tv = null;
    target.product_no_tv = null;
    target.product_price_tv = null;
    target.num_tv = null;
    target.num_control_layout = null;
    target.sub_num_tv = null;
    target.add_num_tv = null;
    target.select_num_tv = null;
    target.param_layout = null;
    target.params_recyclerview = null;
    target.count_layout = null;
    target.count_box_layout = null;
    target.count_box_tv = null;
    target.count_num_tv = null;
    target.count_price_tv = null;
    target.sml_shop_cart_product = null;
    target.collection_iv = null;
    target.delete_iv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.all_cartons_tv = null;
    target.all_quantity_tv = null;
  }
}
