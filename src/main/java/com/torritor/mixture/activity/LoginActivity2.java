/*
 * Runs a phone-number login screen. The user picks an area code, requests a verification code,
 * ticks the agreement box and submits the code. requestVerifyCode checks the input, calls the code
 * endpoint and keeps registerToken and storeType from the reply. It then starts a 60-second
 * countdown that keeps the request button disabled. login sends those kept values through
 * buildLoginParams, and the store type in the login reply picks the next step: enter a store and
 * go home, or open PerfectInfoActivity. On a first launch, initData also queues a privacy dialog,
 * and it jumps home when commands are already stored.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.entity.VerifiyCode;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.DialogBuilder;
import com.torritor.mixture.view.PhoneEditText;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Views and click handlers are injected by LoginActivity2_ViewBinding, which writes these fields
 * and calls the annotated methods directly, so none of them can be private.
 */
public class LoginActivity2 extends BaseActivity {

    @BindView(R.id.et_login_phone_number)
    PhoneEditText et_phone_number;

    @BindView(R.id.et_enter_verify_code)
    EditText et_enter_verify_code;

    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;

    @BindView(R.id.tv_app_version_number)
    TextView tv_app_version_number;

    @BindView(R.id.tv_agree_treaty_tag)
    TextView tv_agree_treaty_tag;

    /**
     * Token from the last verify-code reply with status 1. It stays null until such a reply
     * arrives and is sent as register_tocken on login.
     */
    private String registerToken;
    /**
     * Set first by the verify-code reply, where "2" makes buildLoginParams add mobile_type. The
     * login reply then overwrites it to choose the next screen.
     */
    private String storeType;
    /**
     * Starts false on every creation, so the box must be ticked again each time before
     * validateLoginInput lets a login through.
     */
    private boolean agreed = false;

    @BindView(R.id.iv_agree_treaty)
    ImageView iv_agree_treaty;

    @BindView(R.id.ll_login_area_code)
    LinearLayout ll_area_code;

    @BindView(R.id.tv_login_area_code)
    TextView tv_area_code;


    @BindView(R.id.tv_login_btn)
    TextView tv_login_btn;

    @BindView(R.id.ll_agree_treaty)
    LinearLayout ll_agree_treaty;

    @BindView(R.id.tv_agree_treaty)
    TextView tv_agree_treaty;

    @Override
    protected void initView() {
    }

    /**
     * Goes to the home screen when the user is not flagged out-to-login and both the buyer command
     * and the command are stored. The activity's own Intent is tagged from=login and handed to
     * gotoHome with false.
     */
    private void redirectIfNotLoggedIn() {
        if(!AppPrefs.isOutToLogin() && !StringUtils.isEmpty(AppPrefs.getBuyerCommand())
                && !StringUtils.isEmpty(AppPrefs.getCommand())) {
            getIntent().putExtra("from", "login");
            AppActivityUtils.gotoHome(this, getIntent(), false);
        }
    }

    private void showPrivacyDialog() {
        // Posted to the phone field so the dialog is built once that view is attached, not while
        // initData is still running.
        et_phone_number.post(new Runnable() {
            @Override
            public void run() {
                DialogBuilder builder = new DialogBuilder(activityContext);
                builder.setContentView(R.layout.pop_private);
                builder.setWidthRatio(0.7f);
                builder.setCancelable(false);
                builder.setGravity2(Gravity.CENTER);
                builder.setDismissClickListener(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only confirming clears the first-time flag, so the dialog comes back on
                        // every launch until the user confirms.
                        AppPrefs.setFirstTime(false);
                    }
                });

                // rl_private and private_policy both open the same privacy page through an
                // ACTION_VIEW intent.
                builder.setClickListener(R.id.rl_private, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-app.example/Privacy.html"));
                        startActivity(intent);
                    }
                });

                builder.setClickListener(R.id.private_policy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-app.example/Privacy.html"));
                        startActivity(intent);
                    }
                });

                builder.setDismissClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining the policy closes the login screen.
                        finish();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @OnClick(R.id.ll_agree_treaty)
    void agreeTreaty() {
        // Tapping anywhere on the row flips the flag, and showAgreeState redraws the checkbox to
        // match.
        agreed = !agreed;
        showAgreeState();
    }

    @OnClick(R.id.tv_get_verify_code)
    void getVerifyCode() {
        requestVerifyCode();
    }

    @OnClick(R.id.tv_login_btn)
    void login() {
        // Each failed check has already shown its own toast, so returning here is all that is
        // needed.
        if(!validateLoginInput()) {
            return;
        }
        showLoading();
        Map<String, String> params = buildLoginParams();
        AppActivityUtils.loginStore(activityContext, params, new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                hideLoading();
                AppPrefs.setForciblyUpdate(false);
            }

            @Override
            public void onSuccess(String result) {
                BaseEntity<LoginInfo> entity = JsonParser.parserJson(result, LoginInfo.class);
                if(entity!=null) {
                    // Only status 1 is acted on. Clearing the out-to-login flag lets
                    // redirectIfNotLoggedIn skip this screen on a later start, if the commands are
                    // stored.
                    switch (entity.getStatus()) {
                        case 1:
                            AppPrefs.setOutToLogin(false);
                            if(entity.getData()!= null) {
                                storeType = entity.getData().getStore_type();
                                // Store types "0" and "3" enter the returned store first. Only
                                // when that call succeeds does the app go home and close this
                                // screen, so a failed store entry leaves the user here.
                                if("0".equals(storeType) || "3".equals(storeType)) {
                                    if(entity.getData().getStore()!=null) {
                                        AppActivityUtils.enterShopWithCommand(activityContext, entity.getData().getStore(), new NetCallBack() {
                                            @Override
                                            public void onFail(Throwable e) {
                                                hideLoading();
                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                hideLoading();
                                                AppActivityUtils.gotoHome(activityContext, getIntent(), true);
                                                finish();
                                            }
                                        });
                                    } else {
                                        hideLoading();
                                    }
                                } else if("1".equals(storeType) || "2".equals(storeType)){
                                    hideLoading();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile_code", tv_area_code.getText().toString().trim());
                                    AppActivityUtils.startActivity(activityContext, PerfectInfoActivity.class, bundle);
                                } else {
                                    hideLoading();
                                }

                            } else {
                                hideLoading();
                            }
                            break;
                        default:
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled country pick keeps the current code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 5 is the request code selectverifyCode uses to start CountrySelectActivity.
            case 5:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String area = bundle.getString("country", "");
                    // Keeps the text from the last '+' onward, so a country value "X +44" shows
                    // "+44". The phone field is cleared whenever a new code is taken.
                    tv_area_code.setText(area.substring(area.lastIndexOf("+")));
                    et_phone_number.setText("");
                }
                break;
            default:
        }
    }

    @OnClick(R.id.ll_login_area_code)
    void selectverifyCode() {
        Intent intent = new Intent(activityContext, CountrySelectActivity.class);
        // The reply comes back through onActivityResult under request code 5.
        intent.putExtra("from", "showAreaCode");
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.tv_agree_treaty)
    void userAgreement() {
        // Opens the same privacy page as the first-launch dialog.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-app.example/Privacy.html"));
        startActivity(intent);
    }

    /**
     * Checks the area code, then an empty phone, then the phone length. Each failing check toasts
     * and returns before the button is touched.
     */
    private void requestVerifyCode() {
        if(StringUtils.isEmpty(tv_area_code.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("select_country",
                    "Select country", R.string.select_country));
            return;
        }
        if(StringUtils.isEditTextEmpty(et_phone_number)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_empty",
                    "Phone number can not be empty", R.string.cellphone_number_is_empty));
            return;
        }
        if(!validatePhoneNumber())return;
        // Disabled before the request so repeat taps cannot send another. Every failure path
        // re-enables it, while success leaves that to the countdown's onFinish.
        tv_get_verify_code.setEnabled(false);
        // An area code containing "+86" gives mobile type 2, and every other code gives 1.
        // buildLoginParams uses the same rule.
        int mobileType = tv_area_code.getText().toString().trim().contains("+86") ? 2 : 1;
        // With area "+44" and phone "7700 900123", the URL ends in
        // /mobile/7700900123/mobile_type/1/type/enterStore/country_code/44. Spaces are stripped
        // from the number, and the '+' and everything before it are stripped from the code.
        String url = AppUrl.getCodeUrl()
                + "/mobile/" + Objects.requireNonNull(et_phone_number.getText()).toString().trim().replace(" ", "")
                + "/mobile_type/" + mobileType + "/type/enterStore";
        String area_code_str = tv_area_code.getText().toString().trim();
        url = url + "/country_code/" + area_code_str.substring(area_code_str.lastIndexOf("+") + 1);
        showLoading();
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                tv_get_verify_code.setEnabled(true);
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                BaseEntity<VerifiyCode> entity = JsonParser.parserJson(result, VerifiyCode.class);
                if(entity!=null) {
                    // The server's info text is toasted for every status, before the switch.
                    ToastUtils.showToast(entity.getInfo());
                    switch (entity.getStatus()) {
                        // After a successful re-login this method is entered again, so validation
                        // repeats, the button is disabled again and loading is shown anew.
                        case 999:
                            // log in again, then request the code once more
                            AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                                @Override
                                public void onFail(Throwable e) {
                                    tv_get_verify_code.setEnabled(true);
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    requestVerifyCode();
                                }
                            });
                            break;
                        case 1:
                            VerifiyCode data = entity.getData();
                            if(data!=null) {
                                registerToken = data.getRegister_tocken();
                                // A positive code in the reply is filled in for the user. Zero or
                                // a negative value leaves the field for typing.
                                if(data.getCode()>0) {
                                    et_enter_verify_code.setText("" + data.getCode());
                                }
                                storeType = data.getStore_type();
                            }
                            // Keeps the button disabled for 60 seconds while it shows the
                            // remaining time.
                            countDownTimer.start();
                            hideLoading();
                            break;
                        default:
                            // Any other status resets the button at once. cancel stops a running
                            // countdown, and calling onFinish directly re-enables the button and
                            // restores its text and background.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            hideLoading();
                    }
                } else {
                    // A reply that cannot be parsed re-enables the button without starting the
                    // countdown.
                    tv_get_verify_code.setEnabled(true);
                    hideLoading();
                }
            }
        });
    }

    /**
     * Runs 60,000 ms with a tick every 1,000 ms. With 42,700 ms left the button shows 42 followed
     * by the localized retry text, because integer division drops the fraction.
     */
    CountDownTimer countDownTimer = new CountDownTimer(
            60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_verify_code.setText((millisUntilFinished / 1000) +
                    LanguageUtils.getLocalizedTextOrDefault("retry",
                            "Retry in seconds", R.string.retry));
            tv_get_verify_code.setBackgroundResource(
                    R.drawable.corner_grey);
        }
        @Override
        public void onFinish() {
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText(LanguageUtils.getLocalizedTextOrDefault("get_captcha",
                    "Get the code", R.string.get_captcha));
            tv_get_verify_code.setBackgroundResource(
                    R.drawable.corner_theme_2dp);
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog is posted, so it appears after the rest of initData has run even though it is
        // asked for first.
        if(AppPrefs.isFirstTime()) {
            showPrivacyDialog();
        }
        // This redirect check runs whether or not the dialog was requested.
        redirectIfNotLoggedIn();
        AppInfo.setStatusBarMode(this, true);
        LanguageUtils.setLocalizedTextFallback("get_captcha",
                "Get the code", tv_get_verify_code);
        LanguageUtils.setLocalizedHint("pls_enter_captcha",
                "Code", et_enter_verify_code);
        LanguageUtils.setLocalizedHint("cellphone_number",
                "Phone Number", et_phone_number);
        LanguageUtils.setLocalizedTextFallback("log_in",
                "Log in", tv_login_btn);
        LanguageUtils.setLocalizedTextFallback("approved",
                "Approved", tv_agree_treaty_tag);
        LanguageUtils.setLocalizedTextFallback("user_agreement_privacy_policy",
                "User Agreement|Privacy Policy", tv_agree_treaty);
        // Shows the version name after a "V", for example V1.2.3.
        tv_app_version_number.setText("V" + AppInfo.getVersionName(activityContext));
        // Prefills the phone field with the login name saved in AppPrefs.
        et_phone_number.setText(AppPrefs.getLoginName());
        // Focus and keyboard are requested 300 ms later instead of during initData.
        et_phone_number.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.requestEditFocus(et_phone_number);
                ViewUtils.showKeyboard(activityContext, et_phone_number);
            }
        }, 300);

    }

    /**
     * Stops at the first failure, so only one toast shows. The order is area code, phone, code
     * present, code length, agreement tick, then the phone length rules.
     */
    private boolean validateLoginInput() {
        if(StringUtils.isTextViewEmpty(tv_area_code)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("sel_ctry_and_rgn",
                    "Select country and region", R.string.sel_ctry_and_rgn));
            return false;
        }

        if(StringUtils.isEditTextEmpty(et_phone_number)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_cannot_empty",
                    "Phone number can not be empty", R.string.cellphone_number_cannot_empty));
            return false;
        }

        if(StringUtils.isEditTextEmpty(et_enter_verify_code)) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("captcha_cannot_empty",
                    "verification code must be filled", R.string.captcha_cannot_empty));
            return false;
        }

        // The code must be exactly 6 characters, counted before trimming, so "12345" and "1234567"
        // are both rejected.
        if(et_enter_verify_code.getText().toString().length()!=6) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_enter_correct_captcha",
                    "Please enter correct verify code", R.string.pls_enter_correct_captcha));
            return false;
        }
        if(!agreed) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrFallback("please_tick",
                    "Please tick to agree to the user agreement and privacy policy"));
            return false;
        }

        if(!validatePhoneNumber())return false;

        return true;
    }

    /**
     * Length is counted after removing spaces. With "+86" exactly 11 digits are needed, so "138
     * 0013 8000" passes; any other area code needs more than 7, so "1234 5678" passes.
     */
    private boolean validatePhoneNumber() {
        if (tv_area_code.getText().toString().trim().contains("+86")) {
            if (et_phone_number.getText().toString().replace(" ", "").length() != 11) {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_wrong",
                        "Phone number is wrong", R.string.cellphone_number_is_wrong));
                return false;
            }
        } else {
            if (et_phone_number.getText().toString().replace(" ", "").length() <= 7) {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("cellphone_number_is_wrong",
                        "Phone number is wrong", R.string.cellphone_number_is_wrong));
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the current fields with registerToken and storeType from the last verify-code
     * reply. Without such a reply registerToken is null, and HashMap stores it as a null value.
     */
    private Map<String, String> buildLoginParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", Objects.requireNonNull(et_phone_number.getText()).toString().trim().replace(" ", ""));
        params.put("verify", et_enter_verify_code.getText().toString().trim().replace(" ", ""));
        params.put("register_tocken", registerToken);
        params.put("mobile_code", tv_area_code.getText().toString().trim());

        // mobile_type is sent only when the stored store type is "2", using the same "+86" rule as
        // requestVerifyCode.
        if ("2".equals(storeType)) {
            int mobile_type = tv_area_code.getText().toString().trim().contains("+86") ? 2 : 1;
            params.put("mobile_type", "" + mobile_type);
        }
        return params;
    }

    public void showAgreeState() {
        if (agreed) {
            ViewUtils.setImageResource(iv_agree_treaty, R.mipmap.ic_checkbox_selected);
        } else {
            ViewUtils.setImageResource(iv_agree_treaty, R.mipmap.ic_checkbox_unselect);
        }
    }
}
