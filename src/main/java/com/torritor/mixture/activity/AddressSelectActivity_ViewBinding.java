/*
 * Attaches AddressSelectActivity's annotated fields to views in its inflated layout and sets click
 * handlers for the Management and back buttons, undoing both in unbind. A required view that is
 * missing or of the wrong class makes the constructor throw, and unbind may only be called once.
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

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View administrationView;
  private View backView;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the layout lacks this id, so a layout edit
    // that drops a view fails at bind time.
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", RecyclerView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup feeds both administration_tv and its click handler; administrationView keeps it
    // for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.administration_tv, "field 'administration_tv' and method 'administration'");
    target.administration_tv = Utils.castView(view, R.id.administration_tv, "field 'administration_tv'", TextView.class);
    administrationView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before it re-enables, so
    // Management is not opened twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.administration();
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
    AddressSelectActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call fails
    // here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_recyclerview = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.title_tv = null;
    target.administration_tv = null;

    // The anonymous listeners hold the activity through the captured target, so they are detached
    // before the view references are dropped.
    administrationView.setOnClickListener(null);
    administrationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
