/*
 * Connects ApplyCodeActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each view id in source, checks its type, stores it in the activity, and
 * attaches click listeners or after-text watchers that call back into the activity. The views that
 * got listeners and the watcher objects are also kept here. unbind clears the activity fields,
 * detaches exactly those listeners and drops the stored references. It is built once and unbound
 * once: a second unbind throws IllegalStateException.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ApplyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and refuses to run when it already is.
   */
  private ApplyCodeActivity target;

  /**
   * Views that received a listener are kept so unbind can remove it from the same view.
   */
  private View backView;

  private View companyNameView;

  /**
   * Watchers are kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher companyNameWatcher;

  private View taxNumberView;

  private TextWatcher taxNumberWatcher;

  private View contactPersonView;

  private TextWatcher contactPersonWatcher;

  private View telView;

  private TextWatcher telWatcher;

  private View eMailView;

  private TextWatcher eMailWatcher;

  private View streetOneView;

  private TextWatcher streetOneWatcher;

  private View countryRegionView;

  private View applyCodeView;

  private View sureApplyView;

  /**
   * The ll_apply_code row, bound only for its click, with no field in the activity.
   */
  private View checkLayoutView;

  @UiThread
  public ApplyCodeActivity_ViewBinding(final ApplyCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // One lookup serves both the field and the back handler; castView then checks the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_apply_code_title_back, "field 'btn_title_back' and method 'back'");
    target.btn_title_back = Utils.castView(view, R.id.btn_apply_code_title_back, "field 'btn_title_back'", ImageButton.class);
    backView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the first, so a quick double tap opens one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_apply_code_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_title, "field 'tv_apply_code_title'", TextView.class);
    target.ll_apply_code_input = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_input, "field 'll_apply_code_input'", LinearLayout.class);
    target.tv_company_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_name_tag, "field 'tv_company_name_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_apply_code_company_name, "field 'et_company_name' and method 'etCheck'");
    target.et_company_name = Utils.castView(view, R.id.et_apply_code_company_name, "field 'et_company_name'", EditText.class);
    companyNameView = view;
    // Only afterTextChanged forwards to etCheck, matching the AFTER_TEXT_CHANGED callback chosen
    // on the activity method.
    companyNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(companyNameWatcher);
    target.tv_tax_number_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_tax_number_tag, "field 'tv_tax_number_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_apply_code_tax_number, "field 'et_tax_number' and method 'etCheck'");
    target.et_tax_number = Utils.castView(view, R.id.et_apply_code_tax_number, "field 'et_tax_number'", EditText.class);
    taxNumberView = view;
    taxNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(taxNumberWatcher);
    target.tv_contact_person_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_contact_person_tag, "field 'tv_contact_person_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_apply_code_contact_person, "field 'et_contact_person' and method 'etCheck'");
    target.et_contact_person = Utils.castView(view, R.id.et_apply_code_contact_person, "field 'et_contact_person'", EditText.class);
    contactPersonView = view;
    contactPersonWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(contactPersonWatcher);
    target.tv_tel_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_tel_tag, "field 'tv_tel_tag'", TextView.class);
    // Same pattern as company name: the field, the kept view and a watcher calling etCheck.
    view = Utils.findRequiredView(source, R.id.et_apply_code_tel, "field 'et_tel' and method 'etCheck'");
    target.et_tel = Utils.castView(view, R.id.et_apply_code_tel, "field 'et_tel'", EditText.class);
    telView = view;
    telWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(telWatcher);
    // Labels such as this one are only assigned, with no listener.
    target.tv_apply_code_tel = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_tel, "field 'tv_apply_code_tel'", TextView.class);
    target.tv_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_e_mail_tag, "field 'tv_e_mail_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_apply_code_e_mail, "field 'et_e_mail' and method 'etCheck'");
    target.et_e_mail = Utils.castView(view, R.id.et_apply_code_e_mail, "field 'et_e_mail'", EditText.class);
    eMailView = view;
    eMailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(eMailWatcher);
    target.tv_apply_code_e_mail = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_e_mail, "field 'tv_apply_code_e_mail'", TextView.class);
    target.tv_street_one_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_street_one_tag, "field 'tv_street_one_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_apply_code_street_one, "field 'et_street_one' and method 'etCheck'");
    target.et_street_one = Utils.castView(view, R.id.et_apply_code_street_one, "field 'et_street_one'", EditText.class);
    streetOneView = view;
    streetOneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(streetOneWatcher);
    target.tv_street_one = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_street_one, "field 'tv_street_one'", TextView.class);
    target.tv_street_two_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_street_two_tag, "field 'tv_street_two_tag'", TextView.class);
    // Street two, city and province are bound without watchers, so edits there do not re-evaluate
    // the confirm button.
    target.et_street_two = Utils.findRequiredViewAsType(source, R.id.et_apply_code_street_two, "field 'et_street_two'", EditText.class);
    target.tv_city_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_city_tag, "field 'tv_city_tag'", TextView.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_apply_code_city, "field 'et_city'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_city, "field 'tv_city'", TextView.class);
    target.tv_province_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_province_tag, "field 'tv_province_tag'", TextView.class);
    target.et_province = Utils.findRequiredViewAsType(source, R.id.et_apply_code_province, "field 'et_province'", EditText.class);
    target.tv_country_region_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_country_region_tag, "field 'tv_country_region_tag'", TextView.class);
    // A tap on the country label opens the country picker through changeCR.
    view = Utils.findRequiredView(source, R.id.tv_apply_code_country_region, "field 'tv_country_region' and method 'changeCR'");
    target.tv_country_region = Utils.castView(view, R.id.tv_apply_code_country_region, "field 'tv_country_region'", TextView.class);
    countryRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeCR();
      }
    });
    // The checkbox gets no listener; its state is set by cbChecked after taps on the surrounding
    // row.
    target.cb_apply_code = Utils.findRequiredViewAsType(source, R.id.cb_apply_code, "field 'cb_apply_code'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code, "field 'tv_apply_code' and method 'readMsg'");
    target.tv_apply_code = Utils.castView(view, R.id.tv_apply_code, "field 'tv_apply_code'", TextView.class);
    applyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readMsg();
      }
    });
    // sureApply runs only while tv_sure_apply is enabled, which etCheck, cbChecked and the country
    // result control.
    view = Utils.findRequiredView(source, R.id.tv_sure_apply, "field 'tv_sure_apply' and method 'sureApply'");
    target.tv_sure_apply = Utils.castView(view, R.id.tv_sure_apply, "field 'tv_sure_apply'", TextView.class);
    sureApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sureApply();
      }
    });
    // The row has no field, so the lookup text names only the method.
    view = Utils.findRequiredView(source, R.id.ll_apply_code, "method 'cbChecked'");
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbChecked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyCodeActivity target = this.target;
    // A second call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the check above catches any later call.
    this.target = null;

    // The activity stops referencing its views.
    target.top_view = null;
    target.top_layout = null;
    target.btn_title_back = null;
    target.tv_apply_code_title = null;
    target.ll_apply_code_input = null;
    target.tv_company_name_tag = null;
    target.et_company_name = null;
    target.tv_tax_number_tag = null;
    target.et_tax_number = null;
    target.tv_contact_person_tag = null;
    target.et_contact_person = null;
    target.tv_tel_tag = null;
    target.et_tel = null;
    target.tv_apply_code_tel = null;
    target.tv_e_mail_tag = null;
    target.et_e_mail = null;
    target.tv_apply_code_e_mail = null;
    target.tv_street_one_tag = null;
    target.et_street_one = null;
    target.tv_street_one = null;
    target.tv_street_two_tag = null;
    target.et_street_two = null;
    target.tv_city_tag = null;
    target.et_city = null;
    target.tv_city = null;
    target.tv_province_tag = null;
    target.et_province = null;
    target.tv_country_region_tag = null;
    target.tv_country_region = null;
    target.cb_apply_code = null;
    target.tv_apply_code = null;
    target.tv_sure_apply = null;

    // Removing listeners drops the views' references to the anonymous classes that hold target.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) companyNameView).removeTextChangedListener(companyNameWatcher);
    // Each watcher is removed by instance before both references are dropped.
    companyNameWatcher = null;
    companyNameView = null;
    ((TextView) taxNumberView).removeTextChangedListener(taxNumberWatcher);
    taxNumberWatcher = null;
    taxNumberView = null;
    ((TextView) contactPersonView).removeTextChangedListener(contactPersonWatcher);
    contactPersonWatcher = null;
    contactPersonView = null;
    ((TextView) telView).removeTextChangedListener(telWatcher);
    telWatcher = null;
    telView = null;
    ((TextView) eMailView).removeTextChangedListener(eMailWatcher);
    eMailWatcher = null;
    eMailView = null;
    ((TextView) streetOneView).removeTextChangedListener(streetOneWatcher);
    streetOneWatcher = null;
    streetOneView = null;
    // Each click listener set in the constructor is cleared the same way.
    countryRegionView.setOnClickListener(null);
    countryRegionView = null;
    applyCodeView.setOnClickListener(null);
    applyCodeView = null;
    sureApplyView.setOnClickListener(null);
    sureApplyView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
  }
}
