/*
 * Connects `ForgetPwdActivity` to its layout by looking up each annotated view by id and writing
 * it into the matching activity field. It also attaches a debouncing click listener that forwards
 * each click to the right handler method. The constructor must run before the activity touches
 * those fields. `unbind` clears the fields and listeners once.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Held only until `unbind`, which nulls it to mark the bindings as cleared.
     */
    private ForgetPwdActivity target;

    /**
     * Clickable views are kept so that `unbind` can remove their listeners.
     */
    private View backView;
    private View countryLayoutView;

    private View codeView;
    private View pwdDisplayView;
    private View okView;
    private View pwdAgainDisplayView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        // The description string is used in the error raised when the id is missing from `source`.
        target.country_tv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'country_tv'", TextView.class);
        View view;
        // `code_tv` is both a bound field and a click target, so one lookup serves both the field
        // and `selectCode`.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'selectCode'");
        target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
        codeView = view;
        // Clicks arriving in quick succession are ignored after the first, so a double tap
        // triggers at most one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCode();
            }
        });
        target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", PhoneEditText.class);
        target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
        target.check_password_et = Utils.findRequiredViewAsType(source, R.id.check_password_et, "field 'check_password_et'", EditText.class);
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_text_tv = Utils.findRequiredViewAsType(source, R.id.title_text_tv, "field 'title_text_tv'", TextView.class);
        target.forget_pwd_tv = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tv, "field 'forget_pwd_tv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.OK_btn, "field 'ok_btn' and method 'submitClick'");
        target.ok_btn = Utils.castView(view, R.id.OK_btn, "field 'ok_btn'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick();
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
        view = Utils.findRequiredView(source, R.id.country_layout, "method 'selectCountry'");
        countryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_display_iv, "method 'pwdDisplayClick'");
        pwdDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to `ImageView` because `pwdDisplayClick` declares that
                // parameter type. Both eye icons use the same handler.
                target.pwdDisplayClick(Utils.castParam(v, "doClick", 0, "pwdDisplayClick", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_again_display_iv, "method 'pwdDisplayClick'");
        pwdAgainDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pwdDisplayClick(Utils.castParam(v, "doClick", 0, "pwdDisplayClick", 0, ImageView.class));
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails the check above.
        this.target = null;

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
        target.forget_pwd_tv = null;
        target.ok_btn = null;

        // Removing each listener drops the views' references to the activity before the stored
        // view is released.
        codeView.setOnClickListener(null);

        codeView = null;
        okView.setOnClickListener(null);

        okView = null;
        backView.setOnClickListener(null);

        backView = null;
        countryLayoutView.setOnClickListener(null);

        countryLayoutView = null;
        pwdDisplayView.setOnClickListener(null);

        pwdDisplayView = null;
        pwdAgainDisplayView.setOnClickListener(null);

        pwdAgainDisplayView = null;

    }
}
