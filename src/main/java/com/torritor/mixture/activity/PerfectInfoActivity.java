/*
 * Collects company and address details in a form and posts them to the apply-store endpoint.
 * isFormComplete checks four required fields: company name, contact, tax number and e-mail. It
 * re-runs on every text change and after a country is picked, so the submit view is enabled only
 * when all four hold text. submit builds the parameters and appends a sys_id path segment chosen
 * from the app name and the base URL. A response status of 999 triggers a login with stored
 * credentials, after which submit runs again. The country returns from CountrySelectActivity
 * through onActivityResult under request code 5, and back always asks for confirmation.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.WindowHeightAdjuster;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

public class PerfectInfoActivity extends BaseActivity {
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_perfect_info_company_name)
    EditText et_company_name;
    @BindView(R.id.et_perfect_info_contact)
    EditText et_contact;
    @BindView(R.id.et_perfect_info_mailbox)
    EditText et_mailbox;
    @BindView(R.id.tv_perfect_info_country)
    TextView tv_country;
    @BindView(R.id.et_perfect_info_province)
    EditText et_province;
    @BindView(R.id.et_perfect_info_street_one)
    EditText et_street_one;
    @BindView(R.id.et_perfect_info_street_two)
    EditText et_street_two;
    /**
     * Every network outcome ends in hideLoading, including status 1, which also finishes the
     * activity. After a 999 retry, the re-entered submit calls showLoading again and settles it
     * itself.
     */
    @OnClick(R.id.tv_perfect_info_submit)
    void submit(){
        // isFormComplete returns true only when company name, contact, tax number and e-mail
        // are all non-empty; the e-mail format is checked after that.
        if (isFormComplete()){
            if (StringUtils.isEmail(et_mailbox.getText().toString())){
                showLoading();
                Map<String,String> paramMap = buildSubmitParams();
                String apply_store_url = AppUrl.getApplyStoreUrl();
                // The sys_id segment depends on the app_name string resource and on which marker
                // the base URL contains; any other app name gets /sys_id/1 whatever the URL.
                String store_name = UserApplication.getContext().getResources().getString(R.string.app_name);
                if ("Harbor Goods".equals(store_name)){
                    if (apply_store_url.contains("ERP2.2_171117")){
                        apply_store_url = apply_store_url+"/sys_id/4";
                    } else if (apply_store_url.contains("ERP2.2")){
                        apply_store_url = apply_store_url+"/sys_id/4";
                    } else {
                        apply_store_url = apply_store_url+"/sys_id/8";
                    }
                } else if ("Cobalt Footwear".equals(store_name)){
                    // Order matters here: a URL containing ERP2.2_171117 also contains ERP2.2.
                    // Checking the longer marker first is what gives /sys_id/1 rather than
                    // /sys_id/8 for this app name. For the first app name, both marker branches
                    // append /sys_id/4, so only its fallback, /sys_id/8, differs.
                    if (apply_store_url.contains("ERP2.2_171117")){
                        apply_store_url = apply_store_url+"/sys_id/1";
                    } else if (apply_store_url.contains("ERP2.2")){
                        apply_store_url = apply_store_url+"/sys_id/8";
                    } else {
                        apply_store_url = apply_store_url+"/sys_id/187";
                    }
                }else {
                    apply_store_url = apply_store_url+"/sys_id/1";
                }

                NetManager.doPost(activityContext, apply_store_url, paramMap, new NetCallBack() {
                    @Override
                    public void onFail(Throwable throwable) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String res) {
                        SubmitResult result = JsonParser.parserJson(res, SubmitResult.class);
                        if (result == null){
                            hideLoading();
                            return;
                        }
                        // After the stored-credential login succeeds, submit runs again from the
                        // top, re-validating the form and rebuilding the URL and parameters. Only
                        // a failed login hides the loading indicator in this branch.
                        if (result.getStatus() == 999){//try to login and submit again
                            AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                                @Override
                                public void onFail(Throwable throwable) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String res) {
                                    submit();
                                }
                            });
                        }else {
                            // Only status 1 shows the server's info text and closes the screen;
                            // any other status just hides loading, with no message.
                            if (result.getStatus() == 1) {
                                ToastUtils.showToast(result.getInfo());
                                finish();
                            }
                            hideLoading();
                        }
                    }
                });
            }else {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("incorrect_mailbox_format", "Please input a valid email address", R.string.incorrect_mailbox_format));
            }
        }
    }

    /**
     * Values are the trimmed text of each field. country_id is the id from the last country
     * selection, and mobile is the user name stored in AppPrefs. mobile_code is read from the
     * launching intent's extra, so it is null when the launcher did not supply it.
     */
    private Map<String,String> buildSubmitParams(){
        Map<String,String> paramMap = new HashMap();
        paramMap.put("comp_name", StringUtils.getTrimmedText(et_company_name));
        paramMap.put("contact", StringUtils.getTrimmedText(et_contact));
        paramMap.put("tax_no", StringUtils.getTrimmedText(et_tax_number));
        paramMap.put("email", StringUtils.getTrimmedText(et_mailbox));
        paramMap.put("country_id", countryId);
        paramMap.put("address_provinces", StringUtils.getTrimmedText(et_province));
        paramMap.put("address_city", StringUtils.getTrimmedText(et_city));
        paramMap.put("address_street1", StringUtils.getTrimmedText(et_street_one));
        paramMap.put("address_street2", StringUtils.getTrimmedText(et_street_two));
        paramMap.put("mobile", AppPrefs.getUserName());
        paramMap.put("mobile_code", getIntent().getStringExtra("mobile_code"));
        return paramMap;
    }
    @BindView(R.id.et_perfect_info_city)
    EditText et_city;
    @BindView(R.id.tv_perfect_info_submit)
    TextView tv_submit;
    /**
     * Watches the same four fields isFormComplete checks, after each edit, so the submit view's
     * enabled state follows the text as it is typed; the boolean result is discarded here.
     */
    @OnTextChanged(value = {R.id.et_perfect_info_company_name,R.id.et_perfect_info_contact,R.id.et_perfect_info_tax_number,R.id.et_perfect_info_mailbox},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void etCheck(Editable editable){
        isFormComplete();
    }

    /**
     * Stays "0" until a country is selected; onActivityResult then replaces it with the returned
     * country_id.
     */
    private String countryId = "0";

    @OnClick(R.id.tv_perfect_info_country)
    void changeCR(){
        Intent intent = new Intent(activityContext,CountrySelectActivity.class);
        // Request code 5 is the case onActivityResult matches to read the chosen country.
        startActivityForResult(intent,5);
    }
    @BindView(R.id.ll_title_left)
    LinearLayout ll_title_left;
    @OnClick({R.id.ll_title_left, R.id.ib_title_left})
    void back(){
        // finish runs only from the dialog's confirm listener, so the activity closes only on
        // confirmation.
        HintDialog hintDialog = new HintDialog(PerfectInfoActivity.this);
        hintDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_exit", "Are you sure you want to exit", R.string.ays_you_want_to_exit));
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintDialog.show();
    }

    @BindView(R.id.et_perfect_info_tax_number)
    EditText et_tax_number;

    /**
     * Checks that the required fields are filled and enables or disables the submit button.
     * @return whether all required fields are filled.
     */
    private boolean isFormComplete(){
        // Each empty required field appends a localized "name : Is empty" line, and only whether
        // that text stays empty decides the result. For example, a blank tax number alone makes it
        // non-empty, which sets the error background and disables the submit view.
        String resultText = "";
        if (StringUtils.isEditTextEmpty(et_company_name)){
            resultText = resultText + LanguageUtils.getLocalizedTextOrDefault("company_name", "Company Name", R.string.company_name) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty)+"\n";
        }
        if (StringUtils.isEditTextEmpty(et_contact)){
            resultText += LanguageUtils.getLocalizedTextOrDefault("contact_person", "Name", R.string.contact_person) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_tax_number)){
            resultText += LanguageUtils.getLocalizedTextOrDefault("tax_number", "Tax Number", R.string.tax_number) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_mailbox)){
            resultText += LanguageUtils.getLocalizedTextOrDefault("e_mail", "E-mail", R.string.e_mail) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEmpty(resultText)){
            tv_submit.setBackgroundResource(R.drawable.sure_apply);
            tv_submit.setEnabled(true);
        }else {
            tv_submit.setBackgroundResource(R.drawable.sure_apply_error);
            tv_submit.setEnabled(false);
        }
        return StringUtils.isEmpty(resultText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content root is handed to WindowHeightAdjuster, and top_layout and top_view are
        // resized to account for the status bar before the hints are set.
        WindowHeightAdjuster.attach(findViewById(android.R.id.content));
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, top_view);
        
        setupHints();

        // Focus and the keyboard are requested 300 ms later, so they run after initData returns
        // rather than during setup.
        et_company_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.requestEditFocus(et_company_name);
                ViewUtils.showKeyboard(activityContext, et_company_name);
            }
        }, 300);


    }

    private void setupHints() {
        // The title, every hint and the submit label come from keyed LanguageUtils lookups, each
        // passed an English fallback string.
        LanguageUtils.setLocalizedTextFallback("perfect_information", "Perfect information", tv_title_name);
        
        LanguageUtils.setLocalizedHintOrResource("company_name", "Company Name", R.string.company_name, et_company_name);
        LanguageUtils.setLocalizedHintOrResource("contact_person", "Name", R.string.contact_person, et_contact);
        LanguageUtils.setLocalizedHintOrResource("tax_number", "Tax Number", R.string.tax_number, et_tax_number);
        LanguageUtils.setLocalizedHintOrResource("e_mail", "E-mail", R.string.e_mail, et_mailbox);
        LanguageUtils.setLocalizedHintOrResource("country", "Country/Region", R.string.country, tv_country);
        LanguageUtils.setLocalizedHintOrResource("province", "Provinces", R.string.province, et_province);
        LanguageUtils.setLocalizedHintOrResource("city", "City", R.string.city, et_city);
        LanguageUtils.setLocalizedHintOrResource("street_one", "Street Address 1", R.string.street_one, et_street_one);
        LanguageUtils.setLocalizedHintOrResource("street_two", "Street Address 2", R.string.street_two, et_street_two);
        
        LanguageUtils.setLocalizedTextFallback("done", "Done", tv_submit);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, opens the exit confirmation, and returning false reports
        // the event as unhandled.
        back();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections are ignored, leaving the previous country label and countryId
        // unchanged.
        if (resultCode != RESULT_OK){
            return;
        }

        switch (requestCode){
            case 5:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Missing extras fall back to empty strings, so countryId becomes empty rather
                    // than staying "0" when the bundle lacks country_id.
                    String country_name = bundle.getString("country", "");
                    countryId = bundle.getString("country_id", "");
                    tv_country.setText(country_name);
                    // Re-running the check refreshes the submit view after returning from country
                    // selection. Focus then moves to the province field, and the keyboard follows
                    // 200 ms later.
                    isFormComplete();
                    ViewUtils.requestEditFocus(et_province);
                    // Show keyboard for province field after country selection
                    et_province.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.showKeyboard(activityContext, et_province);
                        }
                    }, 200);
                }
                break;
            default:
                break;
        }
    }
}
