/*
 * Binds views from a RegisteredActivity layout onto the activity's fields and routes six debounced
 * click handlers to its methods. The constructor does every lookup on the UI thread against the
 * inflated root, so a missing view or a view of the wrong type throws at bind time. The view
 * fields of this class are kept only so that unbind() can later detach each listener. unbind()
 * clears the activity's fields and all listeners, and it may run only once, because a second call
 * throws.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.PhoneEditText;
import com.torritor.topbuy.R;

/**
 * Holds the views and click listeners bound to one RegisteredActivity, so that unbind() can
 * release them all again.
 */
public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null is the marker that unbind() checks to reject a
   * second call.
   */
  private RegisteredActivity activity;

  /**
   * Click-target views are held here only so unbind() can remove their listeners; the activity's
   * own fields are cleared separately.
   */
  private View codeView;

  private View submitView;

  private View backView;

  private View countryView;

  private View showPwdView;

  private View showPwdAgainView;

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType is given the expected class for each field, so a view of another
    // type fails here at bind time and not later at use.
    target.country_tv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'country_tv'", TextView.class);
    View view;
    // code_tv is both a field and a click target, so it is found once as a plain View, cast for
    // the field, then reused for the listener; the description names both so a failed lookup says
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'codeClick'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    this.codeView = view;
    // ButterKnife's debouncing listener drops further clicks on any such listener until the main
    // thread has handled the current one, so a double tap does not call codeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", PhoneEditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.check_password_et = Utils.findRequiredViewAsType(source, R.id.check_password_et, "field 'check_password_et'", EditText.class);
    // mTopView is looked up without a class, so any View type is accepted.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_text_tv = Utils.findRequiredViewAsType(source, R.id.title_text_tv, "field 'title_text_tv'", TextView.class);
    target.hint_text_tv = Utils.findRequiredViewAsType(source, R.id.hint_text_tv, "field 'hint_text_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OK_btn, "field 'ok_btn' and method 'submit'");
    target.ok_btn = Utils.castView(view, R.id.OK_btn, "field 'ok_btn'", TextView.class);
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // back_btn has no field on the activity; only its listener is bound and later removed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_layout, "method 'selectCountry'");
    this.countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_display_iv, "method 'showPwd'");
    this.showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showPwd receives the tapped view itself; castParam throws if that view is not an
        // ImageView.
        target.showPwd(Utils.castParam(p0, "doClick", 0, "showPwd", 0, ImageView.class));
      }
    });
    // The second password toggle calls the same showPwd and passes its own view, so one method
    // serves both toggles.
    view = Utils.findRequiredView(source, R.id.pwd_again_display_iv, "method 'showPwd'");
    this.showPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd(Utils.castParam(p0, "doClick", 0, "showPwd", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind() call fail the check above.
    this.activity = null;

    target.country_tv = null;
    target.code_tv = null;
    target.username_et = null;
    target.code_et = null;
    target.password_et = null;
    target.check_password_et = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.title_tv = null;
    target.title_text_tv = null;
    target.hint_text_tv = null;
    target.ok_btn = null;

    // Removing each listener drops the anonymous listeners, each of which captures the target
    // activity, from the views.
    this.codeView.setOnClickListener(null);
    this.codeView = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.countryView.setOnClickListener(null);
    this.countryView = null;
    this.showPwdView.setOnClickListener(null);
    this.showPwdView = null;
    this.showPwdAgainView.setOnClickListener(null);
    this.showPwdAgainView = null;
  }
}
