/*
 * Attaches AddressListActivity's annotated fields to the views of its inflated layout and sets
 * click handlers that call newAddress and back, then undoes both in unbind. unbind clears target
 * before anything else, so a second call throws IllegalStateException instead of working on fields
 * that are already null.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View newAddressView;
  private View backView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView methods throw when the id is absent from the layout, or, in
    // the AsType form, when the view has the wrong class, so a layout change fails here rather
    // than later with a null field.
    target.address_rv = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_rv'", RecyclerView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept in
    // newAddressView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.new_address_tv, "field 'mNewAddressTv' and method 'newAddress'");
    target.mNewAddressTv = Utils.castView(view, R.id.new_address_tv, "field 'mNewAddressTv'", TextView.class);
    newAddressView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, so a quick double tap on add does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_rv = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.mTitleTv = null;
    target.mNewAddressTv = null;

    // The anonymous listeners capture the constructor's target parameter; removing them drops that
    // path from the views back to the activity.
    newAddressView.setOnClickListener(null);
    newAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
