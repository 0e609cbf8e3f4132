/*
 * Binds LoginActivity2's views and click handlers. The constructor finds each view by id in source
 * and casts it into the activity's field. Clickable views get a DebouncingOnClickListener that
 * calls the matching activity method, and are also kept here. unbind clears the injected fields
 * and detaches those listeners through the kept views. It may run only once.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.PhoneEditText;
import com.torritor.topbuy.R;

/**
 * One instance per bound activity. It holds the activity until unbind.
 */
public class LoginActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private LoginActivity2 target;

    /**
     * Clickable views are kept here because unbind nulls the activity's fields before it removes
     * the listeners.
     */
    private View viewAreaCode;
    private View viewGetVerifyCode;
    private View viewLoginBtn;
    private View viewAgreeTreaty;
    private View viewUserAgreement;

    @UiThread
    public LoginActivity2_ViewBinding(LoginActivity2 target, View
            source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names the field and the handler in that failure message.
        view = Utils.findRequiredView(source, R.id.ll_login_area_code, "field 'll_area_code' and method 'selectverifyCode'");
        target.ll_area_code = Utils.castView(view, R.id.ll_login_area_code, "field 'll_area_code'", LinearLayout.class);
        viewAreaCode = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // selectverifyCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectverifyCode();
            }
        });
        // Views with no handler use findRequiredViewAsType, which finds and casts in one step.
        target.tv_area_code = Utils.findRequiredViewAsType(source, R.id.tv_login_area_code, "field 'tv_area_code'", TextView.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'et_phone_number'", PhoneEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'getVerifyCode'");
        target.tv_get_verify_code = Utils.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
        viewGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode();
            }
        });
        target.et_enter_verify_code = Utils.findRequiredViewAsType(source, R.id.et_enter_verify_code, "field 'et_enter_verify_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tv_login_btn' and method 'login'");
        target.tv_login_btn = Utils.castView(view, R.id.tv_login_btn, "field 'tv_login_btn'", TextView.class);
        viewLoginBtn = view;
        // Login gets the same debouncing, so a double tap cannot start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agree_treaty, "field 'll_agree_treaty' and method 'agreeTreaty'");
        target.ll_agree_treaty = Utils.castView(view, R.id.ll_agree_treaty, "field 'll_agree_treaty'", LinearLayout.class);
        viewAgreeTreaty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeTreaty();
            }
        });
        target.iv_agree_treaty = Utils.findRequiredViewAsType(source, R.id.iv_agree_treaty, "field 'iv_agree_treaty'", ImageView.class);
        target.tv_agree_treaty_tag = Utils.findRequiredViewAsType(source, R.id.tv_agree_treaty_tag, "field 'tv_agree_treaty_tag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agree_treaty, "field 'tv_agree_treaty' and method 'userAgreement'");
        target.tv_agree_treaty = Utils.castView(view, R.id.tv_agree_treaty, "field 'tv_agree_treaty'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });
        target.tv_app_version_number = Utils.findRequiredViewAsType(source, R.id.tv_app_version_number, "field 'tv_app_version_number'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity2 target = this.target;
        // A second unbind throws because the target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_area_code = null;
        target.tv_area_code = null;
        target.et_phone_number = null;
        target.tv_get_verify_code = null;
        target.et_enter_verify_code = null;
        target.tv_login_btn = null;
        target.ll_agree_treaty = null;
        target.iv_agree_treaty = null;
        target.tv_agree_treaty_tag = null;
        target.tv_agree_treaty = null;
        target.tv_app_version_number = null;

        // The anonymous listeners capture target, so removing them means the views no longer
        // reference the activity.
        viewAreaCode.setOnClickListener(null);
        viewAreaCode = null;
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewAgreeTreaty.setOnClickListener(null);
        viewAgreeTreaty = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
    }
}
