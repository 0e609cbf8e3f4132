/*
 * Binds the list, refresh-layout and empty-state views of an OrderListFragment by id when
 * constructed, using Butter Knife's Unbinder. unbind() nulls them again; none of these views gets
 * a click listener.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;

/**
 * 订单列表页
 */

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, naming the quoted field.
   */
  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_no_order = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    target.tv_no_any_orders_tag = Utils.findRequiredViewAsType(source, R.id.tv_no_any_orders_tag, "field 'tv_no_any_orders_tag'", TextView.class);
    target.tv_shop_now_tag = Utils.findRequiredViewAsType(source, R.id.tv_shop_now_tag, "field 'tv_shop_now_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
    target.ll_no_order = null;
    target.tv_no_any_orders_tag = null;
    target.tv_shop_now_tag = null;
  }
}
