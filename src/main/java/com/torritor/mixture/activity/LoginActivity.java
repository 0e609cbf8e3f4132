/*
 * Login screen that takes a phone-style user name and password, checks them locally, and sends
 * them through AppActivityUtils.login. After a successful login it goes home when a shop command
 * is stored, or to shop selection otherwise. initView fills the fields from AppPrefs. initData may
 * skip the form through forwardIfLoggedIn when credentials are stored and the out-to-login flag is
 * clear. Registration and password recovery are started for a result, and the credentials they
 * return are logged in at once. On first launch a non-cancelable privacy dialog is shown.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.view.PhoneEditText;
import com.torritor.mixture.view.DialogBuilder;
import com.torritor.topbuy.R;

public class LoginActivity extends BaseActivity {


    /**
     * 版本号
     */
    @BindView(R.id.ver_tv)
    TextView ver_tv;
    /**
     * 用户名
     */
    @BindView(R.id.user_et)
    PhoneEditText user_et;
    /**
     * 密码
     */
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    /**
     * 密码显示隐藏
     */
    @BindView(R.id.pwd_display_iv)
    ImageView pwd_display_iv;
    /**
     * 隐藏删除账号输入
     */
    @BindView(R.id.edit_delete_iv)
    ImageView edit_delete_iv;
    /**
     * 自动登录
     */
    @BindView(R.id.remeber_account_iv)
    ImageView remeber_account_iv;
    /**
     * 自动登录
     */
    @BindView(R.id.remeber_account_tv)
    TextView remeber_account_tv;
    @BindView(R.id.forget_pwd_tv)
    TextView forget_pwd_tv;

    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.register_btn)
    Button register_btn;
    @BindView(R.id.register_tag_tv)
    TextView register_tag_tv;
    @BindView(R.id.register_tv)
    TextView register_tv;

    /**
     * 是否显示密码
     */
    private boolean pwdVisible = false;
    /**
     * 自动登录
     */
    private boolean autoLogin = false;
    @BindView(R.id.top_bg_color)
    View mTopView;
    @BindView(R.id.top_bg_layout)
    RelativeLayout mTopLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.pwd_display_iv})
    void checkShowPwd() {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            // Visible mode sets only the visible-password variation. Hidden mode combines
            // TYPE_CLASS_TEXT with the password variation.
            pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable etext = pwd_et.getText();
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        Selection.setSelection(etext, etext.length());
        ViewUtils.setImageResource(pwd_display_iv, pwdVisible ? R.mipmap.visual_pwd : R.mipmap.hide_pwd);
    }

    @OnClick({R.id.edit_delete_iv})
    void clearUserClick() {
        user_et.setText("");
        edit_delete_iv.setVisibility(View.GONE);
    }

    @OnClick({R.id.forget_pwd_tv})
    void forgetPwdClick() {
        // Request code 4 is matched in onActivityResult, where the credentials returned trigger a
        // login.
        startActivityForResult(new Intent(activityContext, ForgetPwdActivity.class), 4);
    }

    @Override
    protected void initView() {
        // When the account is remembered, the password is restored too; otherwise only the login
        // name is filled in.
        autoLogin = AppPrefs.isRememberUserName();
        user_et.setText(AppPrefs.getLoginName());

        if (autoLogin) {
            pwd_et.setText(AppPrefs.getPwd());
        }
        ViewUtils.setImageResource(remeber_account_iv, autoLogin ? R.mipmap.shop_cart_selected : R.mipmap.shop_cart_unselect);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 3 (register) and 4 (forget password) share one path. The returned username and
        // password default to empty, fill both fields and go straight to login. Empty values stop
        // at validateCredentials with a toast.
        switch (requestCode) {
            case 3:
            case 4: {
                Bundle bundle = data.getExtras();
                if (bundle == null)
                    break;
                String acc = bundle.getString("username", "");
                String pwd = bundle.getString("password", "");
                user_et.setText(acc);
                pwd_et.setText(pwd);
                login(acc, pwd);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the keyboard request is posted 300 ms later instead of being made
        // directly.
        user_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showKeyboard(LoginActivity.this, user_et);
            }
        }, 300);
    }

    @OnClick({R.id.register_btn})
    void registerClick() {
        startActivityForResult(new Intent(activityContext, RegisteredActivity.class), 3);
    }

    @OnClick({R.id.remeber_account_iv})
    void setAutoLogin() {
        autoLogin = !autoLogin;
        ViewUtils.setImageResource(remeber_account_iv, autoLogin ? R.mipmap.shop_cart_selected : R.mipmap.shop_cart_unselect);
    }

    @OnClick({R.id.login_btn})
    void submitClick() {
        //验证登录账号密码非空

        String userCode = user_et.getText().toString().trim().replace(" ", "");
        // Both inputs are trimmed and then stripped of every space. For example, " 12 34 56 "
        // becomes "123456", and spaces inside a password are removed in the same way.
        String userPwd = pwd_et.getText().toString().trim().replace(" ", "");
        login(userCode, userPwd);
    }

    @OnClick({R.id.regis_user_agreement, R.id.regis_user_agreement_tag})
    void userAgreement() {
        Intent allianceIntent = new Intent(Intent.ACTION_VIEW);
        allianceIntent.setData(Uri.parse("https://www.shop-vendor.example/Privacy.html"));
        startActivity(allianceIntent);
    }

    @OnTextChanged({R.id.user_et})
    void userChanged(Editable s) {
        // The clear icon shows only while the user field has text; clearUserClick empties the
        // field and hides the icon again.
        ViewUtils.setVisibleOrGone(edit_delete_iv, !StringUtils.isTextViewEmpty(user_et));
    }

    /**
     * 登录
     */
    private void login(String loginName, final String pwd) {
        // A failed check returns before showLoading, so no loading indicator is left to hide.
        if (!validateCredentials(loginName, pwd)) return;
        showLoading();
        AppActivityUtils.login(this, loginName, pwd, new NetCallBack() {

            @Override
            public void onSuccess(String data) {
                // The reply is parsed as LoginInfo, and only status 1 saves the remember flag,
                // clears out-to-login and navigates. A null entity or any other status just hides
                // loading and leaves the user on this screen.
                BaseEntity loginEntity = JsonParser.parserJson(data, LoginInfo.class);
                if (loginEntity != null) {
                    if (loginEntity.getStatus() == 1) {
                        AppPrefs.setRememberUserName(autoLogin);
                        AppPrefs.setOutToLogin(false);

                        if (!StringUtils.isEmpty(AppPrefs.getShopCommand())) {
                            //扫码链接
                            getIntent().putExtra("from", "login_jump");
                            // After a manual login both gotoHome and gotoShopSelect receive true
                            // as their last flag, and the from extra is "login_jump".
                            // forwardIfLoggedIn passes false and "login" instead.
                            AppActivityUtils.gotoHome(activityContext, getIntent(), true);
                        } else {
                            //普通登录
                            AppActivityUtils.gotoShopSelect(activityContext, getIntent(), true);
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
                // A failed request hides loading and clears the forcibly-update flag; no message
                // is shown here.
                AppPrefs.setForciblyUpdate(false);
            }
        });
    }

    /**
     * 验证用户名和密码
     */
    private boolean validateCredentials(String user, String pwd) {
        // The user name is checked first, so when both fields are empty only its toast appears.
        if (StringUtils.isEmpty(user)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_enter_user_name",
                    "Please enter user name",
                    R.string.pls_enter_user_name));
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_enter_pwd",
                    "Password",
                    R.string.pls_enter_pwd));
            return false;
        }

        return true;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // On first launch the privacy dialog is queued. forwardIfLoggedIn still runs just after,
        // so a stored login can leave this screen while the dialog is pending.
        if (AppPrefs.isFirstTime()) {
            showPrivacyDialog();
        }
        forwardIfLoggedIn();

        // Both header views are sized against the status bar through ViewUtils, with 220 as the
        // value passed for the header layout.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 220, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        // Each call passes a lookup key, an English default and a string resource for one label or
        // hint.
        LanguageUtils.setLocalizedHintOrResource("cellphone_number", "Mobile", R.string.cellphone_number, user_et);
        LanguageUtils.setLocalizedHintOrResource("pls_enter_pwd", "Password", R.string.pls_enter_pwd, pwd_et);
        LanguageUtils.setLocalizedTextOrResource("remember_pwd", "Remember", R.string.remember_pwd, remeber_account_tv);
        LanguageUtils.setLocalizedTextOrResource("forget_pwd", "Forget Password\uff1f", R.string.forget_pwd, forget_pwd_tv);
        LanguageUtils.setLocalizedTextOrResource("log_in", "Log in", R.string.log_in, login_btn);
        LanguageUtils.setLocalizedTextOrResource("register", "Register", R.string.register, register_btn);
        LanguageUtils.setLocalizedTextOrResource("no_account_please", "No account, please", R.string.no_account_please, register_tag_tv);
        LanguageUtils.setLocalizedTextOrResource("sign_up_now", "Sign up now", R.string.sign_up_now, register_tv);


        forget_pwd_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ver_tv.setText("V" + AppInfo.getVersionName(activityContext));
        // The phone input type is set in code, after the text and hints above.
        user_et.setInputType(InputType.TYPE_CLASS_PHONE);

        // This condition is the exact negation of the one in forwardIfLoggedIn, so focus and
        // keyboard are requested only when no automatic forward took place.
        if (AppPrefs.isOutToLogin() || StringUtils.isEmpty(AppPrefs.getLoginName()) || StringUtils.isEmpty(AppPrefs.getPwd())) {
            user_et.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.requestEditFocus(user_et);
                    ViewUtils.showKeyboard(LoginActivity.this, user_et);
                }
            }, 300);
        }
    }

    private void showPrivacyDialog() {
        // Posted to user_et, so the dialog is built on a later pass of the UI thread, after
        // initData has finished.
        user_et.post(new Runnable() {
            @Override
            public void run() {

                DialogBuilder dialog = new DialogBuilder(LoginActivity.this);
                dialog.setContentView(R.layout.pop_private);
                dialog.setWidthRatio(0.7f);
                // The first-time flag is cleared only from the confirm button, so the dialog comes
                // back on each launch until it is confirmed.
                dialog.setCancelable(false);
                dialog.setGravity2(Gravity.CENTER);
                dialog.setDismissClickListener(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPrefs.setFirstTime(false);
                        UserApplication.getInstance().preInitUmeng();
                    }
                });
                // The rl_private row and the private_policy view both open the same privacy page
                // through ACTION_VIEW.
                dialog.setClickListener(R.id.rl_private, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.shop-vendor.example/Privacy.html"));
                        startActivity(intent);
                    }
                });

                dialog.setClickListener(R.id.private_policy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.shop-vendor.example/Privacy.html"));
                        startActivity(intent);
                    }
                });

                dialog.setDismissClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel finishes the login activity without clearing the first-time flag.
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    private void forwardIfLoggedIn() {
        // Forwards only when out-to-login is false and both login name and password are stored;
        // otherwise the login form stays on screen.
        if (!AppPrefs.isOutToLogin() && !StringUtils.isEmpty(AppPrefs.getLoginName()) && !StringUtils.isEmpty(AppPrefs.getPwd())) {
            if (!StringUtils.isEmpty(AppPrefs.getShopCommand())) {
                //扫码链接
                getIntent().putExtra("from", "login");
                // The intent that started this screen is passed on as it is, with "from" added to
                // its extras.
                AppActivityUtils.gotoHome(this, getIntent(), false);
            } else {
                //普通登录
                AppActivityUtils.gotoShopSelect(activityContext, getIntent(), false);
            }
        }
    }


}
