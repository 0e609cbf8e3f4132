/*
 * Binds the four ShopListHolder views by id in the constructor and nulls them in unbind, which may
 * be called only once.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ShopListHolder_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; that null is what makes a second unbind throw.
   */
  private ShopListHolder target;

  @UiThread
  public ShopListHolder_ViewBinding(ShopListHolder target, View source) {
    this.target = target;

    // Throws if the item view has no shop_iv or it is not an ImageView; the other three lookups
    // behave the same way.
    target.shop_iv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shop_iv'", ImageView.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.no_shop_tv = Utils.findRequiredViewAsType(source, R.id.no_shop_tv, "field 'no_shop_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_iv = null;
    target.delete_iv = null;
    target.shop_name_tv = null;
    target.no_shop_tv = null;
  }
}
