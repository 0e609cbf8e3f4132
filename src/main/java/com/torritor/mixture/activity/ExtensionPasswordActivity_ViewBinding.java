/*
 * Attaches ExtensionPasswordActivity's annotated view fields and its two click handlers to the
 * layout, following the Butter Knife binding pattern. The constructor finds each required view and
 * stores it on the activity. It wires the back button to back and the submit view to extensionPwd
 * through debouncing listeners. backView and submitView are kept so that unbind can remove those
 * listeners; unbind then sets every field it filled on the activity back to null.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ExtensionPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ExtensionPasswordActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public ExtensionPasswordActivity_ViewBinding(ExtensionPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // The back button is both a bound field and a click target, so it is looked up once and then
    // cast to ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_extension_pwd_title_back, "field 'btn_title_back' and method 'back'");
    target.btn_title_back = Utils.castView(view, R.id.btn_extension_pwd_title_back, "field 'btn_title_back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_title, "field 'tv_title'", TextView.class);
    target.tv_company_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_company_name_tag, "field 'tv_company_name_tag'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_extension_pwd_company_name, "field 'et_company_name'", EditText.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_duty_paragraph_tag = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_duty_paragraph_tag, "field 'tv_duty_paragraph_tag'", TextView.class);
    target.et_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.et_extension_pwd_duty_paragraph, "field 'et_duty_paragraph'", EditText.class);
    target.tv_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_duty_paragraph, "field 'tv_duty_paragraph'", TextView.class);
    target.tv_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_e_mail_tag, "field 'tv_e_mail_tag'", TextView.class);
    target.et_e_mail = Utils.findRequiredViewAsType(source, R.id.et_extension_pwd_e_mail, "field 'et_e_mail'", EditText.class);
    target.tv_e_mail = Utils.findRequiredViewAsType(source, R.id.tv_extension_pwd_e_mail, "field 'tv_e_mail'", TextView.class);
    // The submit view is only a click target with no field on the activity, so it is looked up
    // without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_extension_pwd, "method 'extensionPwd'");
    submitView = view;
    // Debouncing drops taps that come before the previous one is reset, so a quick burst of taps
    // starts submitRequest only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.extensionPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionPasswordActivity target = this.target;
    // Calling unbind a second time throws, rather than going on to remove listeners from views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.mTopView = null;
    target.btn_title_back = null;
    target.tv_title = null;
    target.tv_company_name_tag = null;
    target.et_company_name = null;
    target.tv_company_name = null;
    target.tv_duty_paragraph_tag = null;
    target.et_duty_paragraph = null;
    target.tv_duty_paragraph = null;
    target.tv_e_mail_tag = null;
    target.et_e_mail = null;
    target.tv_e_mail = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // anonymous handlers.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
