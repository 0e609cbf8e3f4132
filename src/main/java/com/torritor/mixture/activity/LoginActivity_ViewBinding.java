/*
 * Binds LoginActivity's views and handlers. Each view is found by id in source and cast into the
 * activity's field. Clickable ones get a DebouncingOnClickListener that calls the matching method.
 * The user field gets a TextWatcher that passes each finished edit to userChanged. The
 * remember-account row and the two agreement links have only handlers, so this binding is the only
 * holder of those views. unbind clears every field, removes the watcher and all listeners, and
 * throws if called twice.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
 * One instance per bound activity. It holds the activity until unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewUserEt;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is kept until
     * unbind.
     */
    private TextWatcher userEtTextWatcher;
    private View viewEditDelete;
    private View viewPwdDisplay;
    private View viewForgetPwd;
    private View viewLoginBtn;
    private View viewRegister;
    private View viewRememberAccount;
    private View viewUserAgreement;
    private View viewPrivatePolicy;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The id is bound both to the user_et field and to the userChanged handler.
        view = Utils.findRequiredView(source, R.id.user_et, "field 'user_et' and method 'userChanged'");
        target.user_et = Utils.castView(view, R.id.user_et, "field 'user_et'", PhoneEditText.class);
        viewUserEt = view;
        // Only afterTextChanged forwards. The other two callbacks are required by the interface
        // and do nothing.
        userEtTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                // This also fires when the text is set in code, so userChanged runs whenever the
                // activity fills the field.
                target.userChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(userEtTextWatcher);
        // The password field has no handler and is only found and cast.
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_delete_iv, "field 'edit_delete_iv' and method 'clearUserClick'");
        target.edit_delete_iv = Utils.castView(view, R.id.edit_delete_iv, "field 'edit_delete_iv'", ImageView.class);
        viewEditDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_display_iv, "field 'pwd_display_iv' and method 'checkShowPwd'");
        target.pwd_display_iv = Utils.castView(view, R.id.pwd_display_iv, "field 'pwd_display_iv'", ImageView.class);
        viewPwdDisplay = view;
        // The show-password icon gets the same debouncing, so a double tap runs checkShowPwd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkShowPwd();
            }
        });
        target.remeber_account_iv = Utils.findRequiredViewAsType(source, R.id.remeber_account_iv, "field 'remeber_account_iv'", ImageView.class);
        target.remeber_account_tv = Utils.findRequiredViewAsType(source, R.id.remeber_account_tv, "field 'remeber_account_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forget_pwd_tv' and method 'forgetPwdClick'");
        target.forget_pwd_tv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forget_pwd_tv'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'submitClick'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
        viewLoginBtn = view;
        // Debouncing keeps a double tap from calling submitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.register_tag_tv = Utils.findRequiredViewAsType(source, R.id.register_tag_tv, "field 'register_tag_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'registerClick'");
        target.register_tv = Utils.castView(view, R.id.register_tv, "field 'register_tv'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerClick();
            }
        });
        target.ver_tv = Utils.findRequiredViewAsType(source, R.id.ver_tv, "field 'ver_tv'", TextView.class);
        target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        // mTopView is bound as a plain View, with no cast.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // No field is written for this row, so only viewRememberAccount holds it for unbind.
        view = Utils.findRequiredView(source, R.id.remeber_account_layout, "method 'setAutoLogin'");
        viewRememberAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAutoLogin();
            }
        });
        // Both agreement links call the same userAgreement method.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreement'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_policy, "method 'userAgreement'");
        viewPrivatePolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first. The cleanup below still works because it uses the views saved
        // in this binding.
        target.user_et = null;
        target.pwd_et = null;
        target.edit_delete_iv = null;
        target.pwd_display_iv = null;
        target.remeber_account_iv = null;
        target.remeber_account_tv = null;
        target.forget_pwd_tv = null;
        target.login_btn = null;
        target.register_tag_tv = null;
        target.register_tv = null;
        target.ver_tv = null;
        target.register_btn = null;
        target.mTopLayout = null;
        target.mTopView = null;

        ((TextView) viewUserEt).removeTextChangedListener(userEtTextWatcher);
        // The watcher reference is dropped only after it has been removed from the view.
        userEtTextWatcher = null;
        viewUserEt = null;
        // The anonymous listeners capture target, so setting them to null means these views no
        // longer reference the activity.
        viewEditDelete.setOnClickListener(null);
        viewEditDelete = null;
        viewPwdDisplay.setOnClickListener(null);
        viewPwdDisplay = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewRememberAccount.setOnClickListener(null);
        viewRememberAccount = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        // The privacy-policy link is detached last. Every saved view is now free of its handler.
        viewPrivatePolicy.setOnClickListener(null);
        viewPrivatePolicy = null;

    }
}
