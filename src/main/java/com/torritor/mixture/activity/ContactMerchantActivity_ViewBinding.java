/*
 * Connects ContactMerchantActivity's annotated fields and its back handler to the views in its
 * layout. The constructor looks up each required view in source, casts the text views and the top
 * layout to their types, and assigns them to the activity's fields. The back button is not stored
 * as a field; it only gets a debounced click listener that calls back. unbind nulls every field
 * and removes that listener, and it may run only once.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ContactMerchantActivity_ViewBinding implements Unbinder {
  private ContactMerchantActivity target;

  private View backView;

  @UiThread
  public ContactMerchantActivity_ViewBinding(final ContactMerchantActivity target, View source) {
    this.target = target;

    View view;
    // top_view is declared as a plain View, so it is found without a cast.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.shop_name_tag = Utils.findRequiredViewAsType(source, R.id.shop_name_tag, "field 'shop_name_tag'", TextView.class);
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.shop_contact_tag = Utils.findRequiredViewAsType(source, R.id.shop_contact_tag, "field 'shop_contact_tag'", TextView.class);
    target.shop_contact_tv = Utils.findRequiredViewAsType(source, R.id.shop_contact_tv, "field 'shop_contact_tv'", TextView.class);
    target.shop_phone_tag = Utils.findRequiredViewAsType(source, R.id.shop_phone_tag, "field 'shop_phone_tag'", TextView.class);
    target.shop_phone_tv = Utils.findRequiredViewAsType(source, R.id.shop_phone_tv, "field 'shop_phone_tv'", TextView.class);
    target.shop_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.shop_e_mail_tag, "field 'shop_e_mail_tag'", TextView.class);
    target.shop_e_mail_tv = Utils.findRequiredViewAsType(source, R.id.shop_e_mail_tv, "field 'shop_e_mail_tv'", TextView.class);
    target.shop_addr_tag = Utils.findRequiredViewAsType(source, R.id.shop_addr_tag, "field 'shop_addr_tag'", TextView.class);
    target.shop_addr_tv = Utils.findRequiredViewAsType(source, R.id.shop_addr_tv, "field 'shop_addr_tv'", TextView.class);
    // The back button is looked up only to attach the click handler, so the description names the
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    // The debouncing listener filters rapid repeat taps, so back runs once per tap.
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
    ContactMerchantActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.shop_name_tag = null;
    target.shop_name_tv = null;
    target.shop_contact_tag = null;
    target.shop_contact_tv = null;
    target.shop_phone_tag = null;
    target.shop_phone_tv = null;
    target.shop_e_mail_tag = null;
    target.shop_e_mail_tv = null;
    target.shop_addr_tag = null;
    target.shop_addr_tv = null;

    // Detaching the listener drops its reference to the activity, which it holds through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
