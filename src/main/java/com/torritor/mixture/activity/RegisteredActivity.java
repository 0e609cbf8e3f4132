/*
 * Registration screen: the user picks a country, enters a phone number, requests a verification
 * code, enters a password twice, then submits. requestVerifyCode and submit each validate the
 * form, call the server and share registerToken. The code request stores the token from its reply
 * and the register request sends it back, so the code must be requested before submit. A 60-second
 * countdown keeps the code button disabled between requests. Both calls run again after
 * loginWithStoredCredentials when the server answers with status 999, and on status 1 from
 * registration the activity returns the phone number and password to its caller with RESULT_OK.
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
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.PhoneEditText;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.username_et) PhoneEditText username_et;
    @BindView(R.id.password_et) EditText password_et;
    @BindView(R.id.check_password_et) EditText check_password_et;
    @BindView(R.id.country_tv) TextView country_tv;
    @BindView(R.id.code_et) EditText code_et;
    @BindView(R.id.code_tv) TextView code_tv;
    @BindView(R.id.top_view) View mTopView;
    @BindView(R.id.top_layout) RelativeLayout mTopLayout;
    @BindView(R.id.title_tv) TextView title_tv;

    @BindView(R.id.hint_text_tv) TextView hint_text_tv;
    @BindView(R.id.ok_btn) TextView ok_btn;
    @BindView(R.id.title_text_tv) TextView title_text_tv;
    /**
     * Toggle states for the two eye icons; both start false, matching the masked input type set in
     * initData.
     */
    private boolean passwordVisible = false;
    private boolean checkPasswordVisible = false;

    /**
     * Filled from the verification code reply and sent as register_tocken on submit; it stays null
     * if submit happens without a code reply carrying data.
     */
    private String registerToken;

    /**
     * Runs 60 seconds with a tick each second. The button was disabled before the request, so
     * during the countdown it only shows the seconds left; with 59000 ms remaining, onTick prints
     * 59 followed by the retry text.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            code_tv.setText(l / 1000 + LanguageUtils.getLocalizedTextOrDefault("retry", "Retry in seconds", R.string.retry));
            code_tv.setBackgroundResource(R.drawable.corner_grey);
        }

        @Override
        public void onFinish() {
            // Also called directly after a rejected code request, so it must work without the
            // timer having run; it re-enables the button and restores the label and green
            // background.
            code_tv.setEnabled(true);
            code_tv.setText(LanguageUtils.getLocalizedTextOrDefault("get_captcha", "Get the code", R.string.get_captcha));
            code_tv.setBackgroundResource(R.drawable.corner_green);
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stretches the header to include the status bar and sizes mTopView to the status bar
        // height, so the content starts below it.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 220, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("quick_registration", "Quick registration", R.string.quick_registration, title_tv);
        LanguageUtils.setLocalizedTextOrResource("quick_registration", "Quick registration", R.string.quick_registration, title_text_tv);
        LanguageUtils.setLocalizedTextOrResource("pnitla_petcpn", "Phone number is the login account, please enter the correct phone number", R.string.pnitla_petcpn, hint_text_tv);
        LanguageUtils.setLocalizedTextOrResource("get_captcha", "Get the code", R.string.get_captcha, code_tv);
        LanguageUtils.setLocalizedTextOrResource("register_and_login", "Register and login", R.string.register_and_login, ok_btn);
        // This exact localized China +86 string is also the key for later checks:
        // isPhoneNumberValid, buildRegisterParams and requestVerifyCode compare against it, so
        // changing the format here changes the phone rules and mobile_type.
        country_tv.setText(LanguageUtils.getLocalizedTextOrDefault("china", "China", R.string.china) + " +86");
        LanguageUtils.setLocalizedHintOrResource("pls_enter_captcha", "Code", R.string.pls_enter_captcha, code_et);
        LanguageUtils.setLocalizedHintOrResource("cellphone_number", "Phone Number", R.string.cellphone_number, username_et);
        LanguageUtils.setLocalizedHintOrResource("pls_enter_a_6_goto_20_d_pwd", "Password", R.string.pls_enter_a_6_goto_20_d_pwd, password_et);
        LanguageUtils.setLocalizedHintOrResource("pls_ae_your_pwd_again", "Password again", R.string.pls_ae_your_pwd_again, check_password_et);
        /** 设置编辑框为电话号码输入样式 */
        username_et.setInputType(InputType.TYPE_CLASS_PHONE);
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        check_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        /** 打开软键盘 */
        username_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.requestEditFocus(username_et);
                ViewUtils.showKeyboard(RegisteredActivity.this, username_et);
            }
        }, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @OnClick(R.id.code_tv)
    void codeClick() {
        requestVerifyCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection is ignored, leaving the previous country text in place.
        if (resultCode != RESULT_OK) return;
        // Request code 5 matches the one selectCountry uses. Any returned string not equal to the
        // China +86 text counts as another country, and requestVerifyCode then reads the dialing
        // code after its last '+'.
        if (requestCode == 5) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String name = bundle.getString("country", "");
                ViewUtils.setTextColorRes(country_tv, R.color.text_color_normal);
                country_tv.setText(name);
            }
        }
    }

    @OnClick(R.id.country_lrl)
    void selectCountry() {
        Intent intent = new Intent(activityContext, CountrySelectActivity.class);
        intent.putExtra("from", "showAreaCode");
        startActivityForResult(intent, 5);
    }

    /**
     * Both eye icons share this handler; the view id picks which flag and field to toggle.
     */
    @OnClick({R.id.pwd_display_iv, R.id.pwd_again_display_iv})
    void showPwd(ImageView v) {
        switch (v.getId()) {
            case R.id.pwd_display_iv:
                passwordVisible = !passwordVisible;
                setPasswordVisible(password_et, v, passwordVisible);
                break;
            case R.id.pwd_again_display_iv:
                checkPasswordVisible = !checkPasswordVisible;
                setPasswordVisible(check_password_et, v, checkPasswordVisible);
                break;
        }
    }

    @OnClick(R.id.ok_btn)
    void submit() {
        // Validation comes first; nothing is sent unless every check passes.
        if (!isFormValid()) return;
        Map<String, String> params = buildRegisterParams();
        NetManager.doPost(activityContext, AppUrl.getRegisterUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity entity = JsonParser.parserJson(result, NoData.class);
                if (entity != null) {
                    // On status 999 the stored credentials are used to log in again, and on
                    // success submit runs from the start, re-validating and rebuilding params from
                    // the current field values.
                    if (entity.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                submit();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 finishes the activity, returning the phone number with
                        // spaces removed and the trimmed password; any other status leaves the
                        // screen open, and hideLoading runs either way.
                        if (entity.getStatus() == 1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("username", username_et.getText().toString().replace(" ", ""));
                            bundle.putString("password", password_et.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }
        });
    }

    /**
     * Checks in order and stops at the first failure with one toast: country chosen, phone not
     * empty, code present and exactly 6 characters, password 6 to 12 characters, both passwords
     * equal after trimming, then the phone length rule. A 5-character code, for instance, fails at
     * the length check.
     */
    private boolean isFormValid() {
        if (StringUtils.isEmpty(country_tv.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("sel_ctry_and_rgn", "Select country and region", R.string.sel_ctry_and_rgn));
            return false;
        }
        if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_cannot_empty", "Phone number can not be empty", R.string.cellphone_number_cannot_empty));
            return false;
        }
        if (StringUtils.isEditTextEmpty(code_et)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("captcha_cannot_empty", "verification code must be filled", R.string.captcha_cannot_empty));
            return false;
        }
        if (code_et.getText().toString().length() != 6) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_enter_correct_captcha", "Please enter correct verify code", R.string.pls_enter_correct_captcha));
            return false;
        }
        // Length is measured on the untrimmed text, while the equality check and the request use
        // the trimmed text.
        if (StringUtils.isEditTextEmpty(password_et) || password_et.getText().toString().length() < 6
                || password_et.getText().toString().length() > 12) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pwd_must_numbers_and_char", "The password must contain both numbers and letters, and the length is between 6 and 12 bits", R.string.pwd_must_numbers_and_char));
            return false;
        }
        if (!password_et.getText().toString().trim().equals(check_password_et.getText().toString().trim())) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pwd_inconsistent", "Inconsistent password", R.string.pwd_inconsistent));
            return false;
        }
        if (!isPhoneNumberValid()) return false;
        return true;
    }

    /**
     * Spaces are stripped before counting. With China +86 selected exactly 11 characters are
     * required, so '138 0000 0000' passes; for any other country 8 or more are needed, so 7 digits
     * fail.
     */
    private boolean isPhoneNumberValid() {
        // 验证手机号码位数
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getLocalizedTextOrDefault("china", "China", R.string.china) + " +86")) {
            if (username_et.getText().toString().replace(" ", "").length() != 11) {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_wrong", "Phone number is wrong", R.string.cellphone_number_is_wrong));
                return false;
            }
        } else if (username_et.getText().toString().replace(" ", "").length() <= 7) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_wrong", "Phone number is wrong", R.string.cellphone_number_is_wrong));
            return false;
        }
        return true;
    }

    /**
     * mobile_type is 2 when the China +86 label is selected and 1 otherwise, the same rule the
     * code request uses; register_type is always 2.
     */
    private Map<String, String> buildRegisterParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", username_et.getText().toString().trim().replace(" ", ""));
        params.put("mobile_type", country_tv.getText().toString().equals(LanguageUtils.getLocalizedTextOrDefault("china", "China", R.string.china) + " +86") ? "2" : "1");
        params.put("verify", code_et.getText().toString().trim());
        params.put("register_tocken", registerToken);
        params.put("user_password", password_et.getText().toString().trim());
        params.put("user_password_confirm", check_password_et.getText().toString().trim());
        params.put("register_type", "2");
        return params;
    }

    /**
     * After the input type changes, the selection is moved to the end so the cursor sits after the
     * last character, and the icon switches between visual_pwd and hide_pwd to match.
     */
    private void setPasswordVisible(EditText editText, ImageView imageView, boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable editable = editText.getText();
        Selection.setSelection(editable, editable.length());
        ViewUtils.setImageResource(imageView, visible ? R.mipmap.visual_pwd : R.mipmap.hide_pwd);
    }

    /**
     * Runs the same country and phone checks as submit but not the code or password checks. It
     * then disables code_tv so it cannot be tapped again until a reply or the countdown restores
     * it.
     */
    private synchronized void requestVerifyCode() {
        if (StringUtils.isEmpty(country_tv.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("select_country", "Select country", R.string.select_country));
            return;
        }
        if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_empty", "Phone number can not be empty", R.string.cellphone_number_is_empty));
            return;
        }
        if (!isPhoneNumberValid()) return;
        code_tv.setEnabled(false);
        int type;
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getLocalizedTextOrDefault("china", "China", R.string.china) + " +86")) {
            type = 2;
        } else {
            type = 1;
        }
        // Phone digits and type go in the path, e.g. .../mobile/13800000000/mobile_type/2 for a
        // China number.
        String tempUrl = AppUrl.getCodeUrl() + "/mobile/" + username_et.getText().toString().trim().replace(" ", "") + "/mobile_type/" + type;
        // Other countries also send the text after the last '+' in the label: 'Japan +81' gives
        // 81. A label without '+' makes lastIndexOf return -1, so the whole label is sent.
        if (type == 1) {
            String countryName = country_tv.getText().toString().trim();
            tempUrl = tempUrl + "/country_code/" + countryName.substring(countryName.lastIndexOf("+") + 1);
        }
        NetManager.doGet(activityContext, tempUrl, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity<VerifiyCode> entity = JsonParser.parserJson(result, VerifiyCode.class);
                if (entity != null) {
                    // The token is stored whenever data is present, before the status is checked,
                    // and a positive code in the reply is filled into code_et.
                    if (entity.getData() != null) {
                        registerToken = entity.getData().getRegister_tocken();
                        if (entity.getData().getCode() > 0) {
                            code_et.setText(entity.getData().getCode() + "");
                        }
                    }
                    // Status 999 triggers a login with stored credentials and then a fresh
                    // requestVerifyCode; if that login fails, the button is re-enabled.
                    if (entity.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                requestVerifyCode();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                code_tv.setEnabled(true);
                                hideLoading();
                            }
                        });
                    } else {
                        // Status 1 starts the 60-second countdown; any other status cancels it and
                        // calls onFinish directly, restoring the button at once.
                        if (entity.getStatus() == 1) {
                            countDownTimer.start();
                        } else {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                        hideLoading();
                    }
                } else {
                    // With an unparsable reply or a network failure, the button is re-enabled
                    // without a countdown.
                    code_tv.setEnabled(true);
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                code_tv.setEnabled(true);
                hideLoading();
            }
        });
    }

    @Override
    protected boolean handleBackKey(boolean doubleClick) {
        back();
        return true;
    }
}
