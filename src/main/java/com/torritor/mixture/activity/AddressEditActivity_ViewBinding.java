/*
 * Connects AddressEditActivity's annotated fields and click handlers to the views under a given
 * root view. The constructor finds each view by id, casts it to the field's type and assigns it on
 * the target activity. For four views it also installs click listeners that call back,
 * showDeleteHint, submitAddress and selectCountry, and it keeps those four views so unbind can
 * detach them. unbind reverses all of this, and because it clears target first, a second call
 * throws.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Kept so unbind can remove the listener. back_btn and country_name_layout have no field on the
   * activity, so these references are the only way to reach them.
   */
  private View deleteLayoutView;

  private View okBtnView;

  private View backBtnView;

  private View countryNameLayoutView;

  /**
   * Must run on the main thread. Every lookup uses the required-view helpers, so a missing id or a
   * wrong view type fails here, with the quoted field or method name in the message.
   */
  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", EditText.class);
    target.street1_et = Utils.findRequiredViewAsType(source, R.id.street1_et, "field 'street1_et'", EditText.class);
    target.street2_et = Utils.findRequiredViewAsType(source, R.id.street2_et, "field 'street2_et'", EditText.class);
    target.city_et = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'city_et'", EditText.class);
    target.provinces_et = Utils.findRequiredViewAsType(source, R.id.provinces_et, "field 'provinces_et'", EditText.class);
    target.country_name_tv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'country_name_tv'", TextView.class);
    target.post_code_et = Utils.findRequiredViewAsType(source, R.id.post_code_et, "field 'post_code_et'", EditText.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    // The delete row is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.delete_layout, "field 'delete_layout' and method 'showDeleteHint'");
    target.delete_layout = Utils.castView(view, R.id.delete_layout, "field 'delete_layout'", RelativeLayout.class);
    deleteLayoutView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been processed, so a quick double tap cannot run showDeleteHint or submitAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeleteHint();
      }
    });
    target.default_addr_sw = Utils.findRequiredViewAsType(source, R.id.default_addr_sw, "field 'default_addr_sw'", Switch.class);
    view = Utils.findRequiredView(source, R.id.OK_btn, "field 'ok_btn' and method 'submitAddress'");
    target.ok_btn = Utils.castView(view, R.id.OK_btn, "field 'ok_btn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAddress();
      }
    });
    target.contact_tag = Utils.findRequiredViewAsType(source, R.id.contact_tag, "field 'contact_tag'", TextView.class);
    target.street1_tag = Utils.findRequiredViewAsType(source, R.id.street1_tag, "field 'street1_tag'", TextView.class);
    target.street2_tag = Utils.findRequiredViewAsType(source, R.id.street2_tag, "field 'street2_tag'", TextView.class);
    target.city_tag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'city_tag'", TextView.class);
    target.provinces_tag = Utils.findRequiredViewAsType(source, R.id.provinces_tag, "field 'provinces_tag'", TextView.class);
    target.country_name_tag = Utils.findRequiredViewAsType(source, R.id.country_name_tag, "field 'country_name_tag'", TextView.class);
    target.post_code_tag = Utils.findRequiredViewAsType(source, R.id.post_code_tag, "field 'post_code_tag'", TextView.class);
    target.phone_tag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'phone_tag'", TextView.class);
    target.mobile_tag = Utils.findRequiredViewAsType(source, R.id.mobile_tag, "field 'mobile_tag'", TextView.class);
    target.email_tag = Utils.findRequiredViewAsType(source, R.id.email_tag, "field 'email_tag'", TextView.class);
    target.default_addr_tv = Utils.findRequiredViewAsType(source, R.id.default_addr_tv, "field 'default_addr_tv'", TextView.class);
    target.del_addr_tv = Utils.findRequiredViewAsType(source, R.id.del_addr_tv, "field 'del_addr_tv'", TextView.class);
    target.tv_courier_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_courier_name_tag, "field 'tv_courier_name_tag'", TextView.class);
    target.et_address_courier_name = Utils.findRequiredViewAsType(source, R.id.et_courier_name, "field 'et_address_courier_name'", EditText.class);
    target.tv_company_guest_number_tag = Utils.findRequiredViewAsType(source, R.id.tv_company_guest_number_tag, "field 'tv_company_guest_number_tag'", TextView.class);
    target.et_company_guest_number = Utils.findRequiredViewAsType(source, R.id.et_company_guest_number, "field 'et_company_guest_number'", EditText.class);
    // back_btn and country_name_layout are bound only for their click methods, so no activity
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_name_layout, "method 'selectCountry'");
    countryNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // The target is nulled before anything else, which makes a repeated unbind fail at this check
    // rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is set back to null, so the activity must not touch its views after
    // unbind.
    target.title_tv = null;
    target.top_view = null;
    target.top_layout = null;
    target.contact_et = null;
    target.street1_et = null;
    target.street2_et = null;
    target.city_et = null;
    target.provinces_et = null;
    target.country_name_tv = null;
    target.post_code_et = null;
    target.mobile_et = null;
    target.phone_et = null;
    target.email_et = null;
    target.delete_layout = null;
    target.default_addr_sw = null;
    target.ok_btn = null;
    target.contact_tag = null;
    target.street1_tag = null;
    target.street2_tag = null;
    target.city_tag = null;
    target.provinces_tag = null;
    target.country_name_tag = null;
    target.post_code_tag = null;
    target.phone_tag = null;
    target.mobile_tag = null;
    target.email_tag = null;
    target.default_addr_tv = null;
    target.del_addr_tv = null;
    target.tv_courier_name_tag = null;
    target.et_address_courier_name = null;
    target.tv_company_guest_number_tag = null;
    target.et_company_guest_number = null;

    // Removing the four listeners drops the anonymous listener objects, which capture the
    // activity.
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    countryNameLayoutView.setOnClickListener(null);
    countryNameLayoutView = null;
  }
}
