/*
 * Implements a password-reset screen where the user picks a country, enters a phone number,
 * requests an SMS verification code and submits a new password. `requestVerifyCode` sends a GET
 * request and stores the `register_tocken` from the reply in `registerToken`; `submit` later sends
 * that token in the reset POST. Both requests react to status 999 by calling
 * `AppActivityUtils.loginWithStoredCredentials` and then running themselves again. The country
 * label's exact text decides both the phone-length rule and the request type. A successful reset
 * returns the username and password to the calling activity through `setResult`.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.NoData;
import com.torritor.mixture.entity.VerifiyCode;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.PhoneEditText;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.country_tv)
    TextView country_tv;
    @BindView(R.id.username_et)
    PhoneEditText username_et;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.check_password_et)
    EditText check_password_et;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.title_text_tv)
    TextView title_text_tv;
    @BindView(R.id.forget_pwd_tv)
    TextView forget_pwd_tv;
    @BindView(R.id.OK_btn)
    TextView ok_btn;

    /**
     * Each flag is flipped on every click of its eye icon. Both start false, which matches the
     * hidden-password input type set in `initData`.
     */
    private boolean passwordVisible = false;
    private boolean checkPasswordVisible = false;
    /**
     * Stays null until a verification-code reply carries a token. It is overwritten by every later
     * reply that has data.
     */
    private String registerToken;


    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled country picker leaves the current label unchanged.
        if(resultCode!=RESULT_OK)return;
        // 5 is the request code passed by `selectCountry`.
        if (requestCode == 5) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String country = bundle.getString("country","");
                ViewUtils.setTextColorRes(country_tv,R.color.text_color_normal);
                // The returned text replaces the label as it is. `validatePhoneNumber` and
                // `requestVerifyCode` compare it with the localized "China" plus " +86", and they
                // take the dialing code from the digits after its last '+'.
                country_tv.setText(country);
            }
        }
    }

    @OnClick({ R.id.pwd_display_iv,R.id.pwd_again_display_iv})
    void pwdDisplayClick(ImageView view) {
        // Both icons share this handler, and each toggles only its own field and flag.
        switch (view.getId()) {
            case R.id.pwd_display_iv:
                passwordVisible = !passwordVisible;
                setPasswordVisible(password_et, view, passwordVisible);
                break;
            case R.id.pwd_again_display_iv:
                checkPasswordVisible = !checkPasswordVisible;
                setPasswordVisible(check_password_et, view, checkPasswordVisible);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.country_layout)
    void selectCountry() {
        Intent intent = new Intent(activityContext, CountrySelectActivity.class);
        intent.putExtra("from", "showAreaCode");
        // The result arrives in `onActivityResult` under request code 5.
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.code_tv)
    void selectCode() {
        requestVerifyCode();
    }

    @OnClick(R.id.OK_btn)
    void submitClick() {
        submit();
    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setLayoutHeightWithStatusBar(this,mTopLayout, 220, false);
        ViewUtils.setViewHeightToStatusBar(this,mTopView);
        LanguageUtils.setText("forget_pwd","Forget password",R.string.forget_pwd,title_tv);
        LanguageUtils.setText("forget_pwd","Forget password",R.string.forget_pwd,title_text_tv);
        LanguageUtils.setText("reset_my_pwd","Reset my password",R.string.reset_my_pwd,forget_pwd_tv);
        LanguageUtils.setText("get_captcha","Get the code",R.string.get_captcha,code_tv);
        LanguageUtils.setText("reset_my_pwd","Reset my password",R.string.reset_my_pwd,ok_btn);
        // This default label must match, character for character, the string that
        // `validatePhoneNumber` and `requestVerifyCode` build, or China-specific rules will not
        // apply.
        country_tv.setText(LanguageUtils.getString("china", "China",
                R.string.china) + " +86");

        LanguageUtils.setHint("pls_enter_captcha", "Code",
                R.string.pls_enter_captcha, code_et);
        LanguageUtils.setHint("cellphone_number", "Phone Number",
                R.string.cellphone_number, username_et);
        LanguageUtils.setHint("pls_enter_a_6_goto_20_d_pwd", "Password",
                R.string.pls_enter_a_6_goto_20_d_pwd, password_et);
        LanguageUtils.setHint("pls_ae_your_pwd_again", "Password again",
                R.string.pls_ae_your_pwd_again, check_password_et);

        // Both password fields start masked, in line with the two visibility flags starting false.
        username_et.setInputType(InputType.TYPE_CLASS_PHONE);
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        check_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The focus and keyboard request runs 300 ms later on the view's message queue, after
        // `initData` has returned.
        username_et.postDelayed(new Runnable() {
            public void run() {
                ViewUtils.requestEditFocus(username_et);
                ViewUtils.showKeyboard(ForgetPwdActivity.this, username_et);
            }
        }, 300);
    }

    /**
     * Resetting the input type can move the cursor, so the selection is set to the end of the text
     * in both branches and typing continues after the existing characters.
     */
    private void setPasswordVisible(EditText editText, ImageView imageView, boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable text = editText.getText();
            Selection.setSelection(text, text.length());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.visual_pwd));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable text = editText.getText();
            Selection.setSelection(text, text.length());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.hide_pwd));
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Integer division turns a 59 500 ms tick into "59"
     * followed by the localized retry text. `code_tv` stays disabled for the whole countdown
     * because `requestVerifyCode` disabled it and only `onFinish` turns it back on.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            code_tv.setText(millisUntilFinished / 1000 + LanguageUtils.getString("retry","Retry in seconds",R.string.retry));
            code_tv.setBackgroundResource(R.drawable.corner_grey);
        }

        @Override
        public void onFinish() {
            // Also called directly by `requestVerifyCode` on a failed status, to restore the
            // button immediately.
            code_tv.setEnabled(true);
            code_tv.setText(LanguageUtils.getString("get_captcha","Get the code", R.string.get_captcha));
            code_tv.setBackgroundResource(R.drawable.corner_green);
        }
    };

    //校验输入数据的合法性
    private boolean isInputValid() {
        if (StringUtils.isEmpty(country_tv.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getString("sel_ctry_and_rgn",
                    "Select country and region",
                    R.string.sel_ctry_and_rgn));
            return false;
        } else if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getString("cellphone_number_cannot_empty", "Phone number can not be empty",
                    R.string.cellphone_number_cannot_empty));
            return false;
        } else if (StringUtils.isEditTextEmpty(code_et)) {
            ToastUtils.showToast(LanguageUtils.getString("captcha_cannot_empty", "verification code must be filled",
                    R.string.captcha_cannot_empty));
            return false;
        } else if (code_et.getText().toString().length() != 6) {
            ToastUtils.showToast(LanguageUtils.getString("pls_enter_correct_captcha", "Please enter correct verify code",
                    R.string.pls_enter_correct_captcha));
            return false;
        } else if (StringUtils.isEditTextEmpty(password_et) || password_et.getText().toString().length() < 6 || password_et.getText().toString().length() > 12) {
            ToastUtils.showToast(LanguageUtils.getString("pwd_must_numbers_and_char", "The password must contain both numbers and letters, and the length is between 6 and 12 bits",
                    R.string.pwd_must_numbers_and_char));
            return false;
        } else if (!password_et.getText().toString().trim().equals(check_password_et.getText().toString().trim())) {
            ToastUtils.showToast(LanguageUtils.getString("pwd_inconsistent", "Inconsistent password",
                    R.string.pwd_inconsistent));
            return false;
        } else if (!validatePhoneNumber()) {
            return false;
        }
        return true;
    }

    /**
     * Spaces are removed before counting. For the China label the number must be exactly 11
     * characters: "138 0013 8000" becomes 11 and passes. For any other country it must be longer
     * than 7 characters, so 7 fails and 8 passes.
     */
    private boolean validatePhoneNumber() {
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getString("china", "China",
                R.string.china) + " +86")) {
            if (username_et.getText().toString().replace(" ", "").length() != 11) {
                ToastUtils.showToast(LanguageUtils.getString("cellphone_number_is_wrong", "Phone number is wrong",
                        R.string.cellphone_number_is_wrong));
                return false;
            }
        } else {
            if (username_et.getText().toString().replace(" ", "").length() <= 7) {
                ToastUtils.showToast(LanguageUtils.getString("cellphone_number_is_wrong", "Phone number is wrong",
                        R.string.cellphone_number_is_wrong));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the reset POST body. `register_tocken` may still be null if no code reply has arrived
     * yet.
     */
    private Map<String, String> buildRegisterParams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", username_et.getText().toString().trim().replace(" ", ""));
        map.put("user_password", password_et.getText().toString().trim());
        map.put("verify", code_et.getText().toString().trim());
        map.put("register_tocken", registerToken);
        return map;
    }

    //请求验证码
    private void requestVerifyCode() {
        if (StringUtils.isEmpty(country_tv.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getString("select_country", "Select country",
                    R.string.select_country));
            return;
        } else if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getString("cellphone_number_is_empty", "Phone number can not be empty",
                    R.string.cellphone_number_is_empty));
            return;
        } else if (!validatePhoneNumber()) {
            return;
        }
        // Disabling here prevents repeated requests. The button is re-enabled on network failure,
        // on an unparsable reply, on a failed status, on a failed re-login, or when the countdown
        // ends.
        code_tv.setEnabled(false);
        int type;
        // Type 2 applies only to the exact China label; every other country uses type 1 and also
        // appends a country code.
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getString("china", "China",
                R.string.china) + " +86")) {
            type = 2;
        } else {
            type = 1;
        }
        // For "138 0013 8000" under China, the request path ends in
        // `/mobile/13800138000/mobile_type/2/type/resetPassword`.
        String url = AppUrl.getCodeUrl() + "/mobile/" + username_et.getText().toString().trim().replace(" ", "") + "/mobile_type/" + type +
                "/type/resetPassword";
        if (type == 1) {
            String codeStr = country_tv.getText().toString().trim();
            // For a label such as "X +44" this yields "44". With no '+', `lastIndexOf` returns -1
            // and the whole label is used.
            String code = codeStr.substring(codeStr.lastIndexOf("+") + 1, codeStr.length());
            url += "/country_code/" + code;
        }
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                code_tv.setEnabled(true);
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                BaseEntity<VerifiyCode> responseEntity = JsonParser.parserJson(result, VerifiyCode.class);
                if (responseEntity != null) {
                    if (responseEntity.getData() != null) {
                        // The token is stored whenever data is present, whatever the status.
                        registerToken = responseEntity.getData().getRegister_tocken();
                        if (responseEntity.getData().getCode() > 0) {
                            // A positive code in the reply is written straight into the code
                            // field.
                            code_et.setText("" + responseEntity.getData().getCode());
                        }
                    }
                    if (responseEntity.getStatus() == 999) {
                        // After a successful re-login the whole method runs again, including the
                        // input checks, while `code_tv` is still disabled.
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                code_tv.setEnabled(true);
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                requestVerifyCode();
                            }
                        });
                    } else {
                        if (responseEntity.getStatus() == 1) {
                            // Status 1 starts the 60-second lockout.
                            countDownTimer.start();
                        } else {
                            countDownTimer.cancel();
                            // Any other status stops a running countdown, and the direct
                            // `onFinish` call re-enables and relabels the button at once.
                            countDownTimer.onFinish();
                        }
                        hideLoading();
                    }
                } else {
                    code_tv.setEnabled(true);
                    hideLoading();
                }
            }
        });
    }

    //提交重置密码信息
    private void submit() {
        //客户端最基本的输入校验
        if (!isInputValid()) {
            return;
        }
        // Only runs once every check in `isInputValid` has passed.
        Map<String, String> params = buildRegisterParams();
        NetManager.doPost(activityContext, AppUrl.getResetPasswordUrl(), params, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                BaseEntity<NoData> responseEntity = JsonParser.parserJson(result, NoData.class);
                if (responseEntity != null) {
                    // A successful re-login calls `submit` again, which repeats the checks and
                    // rebuilds the parameters with the current `registerToken`.
                    if (responseEntity.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                submit();
                            }
                        });
                    } else {
                        // On status 1 the caller receives the space-stripped phone number and the
                        // password text, and the screen closes. Any other status only hides the
                        // loading indicator and keeps the screen open.
                        if (responseEntity.getStatus() == 1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("username",username_et.getText().toString().replace(" ", ""));
                            bundle.putString("password",password_et.getText().toString());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }
}
