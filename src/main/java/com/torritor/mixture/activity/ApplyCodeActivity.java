/*
 * Runs a company application form: fields are prefilled from a JSON extra or from saved apply
 * info. The confirm button is enabled only when the required fields are filled and the terms
 * toggle is on, and confirming posts the form to the apply-store URL. Text watchers, the terms
 * toggle and the country picker result each rerun isFormComplete to set the button's look and
 * enabled state. sureApply checks the email, builds parameters with collectFormData and posts;
 * status 999 logs in again and resubmits, and status 1 saves the company and leaves for shop
 * selection. countryId, sysId, agreed and company are shared across these steps.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.SellerCode;
import com.torritor.mixture.entity.SellerCodeCompany;
import com.torritor.mixture.entity.SellerCodeData;
import com.torritor.mixture.entity.SubmitResult;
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
import com.torritor.mixture.util.WindowHeightAdjuster;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

public class ApplyCodeActivity extends BaseActivity{


    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.btn_apply_code_title_back)
    ImageButton btn_title_back;

    @BindView(R.id.tv_apply_code_title)
    TextView tv_apply_code_title;

    @BindView(R.id.ll_apply_code_input)
    LinearLayout ll_apply_code_input;

    @BindView(R.id.tv_apply_code_company_name_tag)
    TextView tv_company_name_tag;

    @BindView(R.id.et_apply_code_company_name)
    EditText et_company_name;

    @BindView(R.id.tv_apply_code_tax_number_tag)
    TextView tv_tax_number_tag;

    @BindView(R.id.et_apply_code_tax_number)
    EditText et_tax_number;

    @BindView(R.id.tv_apply_code_contact_person_tag)
    TextView tv_contact_person_tag;

    @BindView(R.id.et_apply_code_contact_person)
    EditText et_contact_person;

    @BindView(R.id.tv_apply_code_tel_tag)
    TextView tv_tel_tag;

    @BindView(R.id.et_apply_code_tel)
    EditText et_tel;

    @BindView(R.id.tv_apply_code_tel)
    TextView tv_apply_code_tel;

    @BindView(R.id.tv_apply_code_e_mail_tag)
    TextView tv_e_mail_tag;

    @BindView(R.id.et_apply_code_e_mail)
    EditText et_e_mail;

    @BindView(R.id.tv_apply_code_e_mail)
    TextView tv_apply_code_e_mail;

    @BindView(R.id.tv_apply_code_street_one_tag)
    TextView tv_street_one_tag;

    @BindView(R.id.et_apply_code_street_one)
    EditText et_street_one;

    @BindView(R.id.tv_apply_code_street_one)
    TextView tv_street_one;

    @BindView(R.id.tv_apply_code_street_two_tag)
    TextView tv_street_two_tag;

    @BindView(R.id.et_apply_code_street_two)
    EditText et_street_two;

    @BindView(R.id.tv_apply_code_city_tag)
    TextView tv_city_tag;

    @BindView(R.id.et_apply_code_city)
    EditText et_city;

    @BindView(R.id.tv_apply_code_city)
    TextView tv_city;

    @BindView(R.id.tv_apply_code_province_tag)
    TextView tv_province_tag;

    @BindView(R.id.et_apply_code_province)
    EditText et_province;

    @BindView(R.id.tv_apply_code_country_region_tag)
    TextView tv_country_region_tag;

    /**
     * Tapping this label opens the country picker, and its text is replaced by the chosen country
     * name when a result comes back.
     */
    @BindView(R.id.tv_apply_code_country_region)
    TextView tv_country_region;

    @BindView(R.id.cb_apply_code)
    CheckBox cb_apply_code;

    @BindView(R.id.tv_apply_code)
    TextView tv_apply_code;

    @BindView(R.id.tv_sure_apply)
    TextView tv_sure_apply;

    /**
     * Sent as country_id; stays "0" unless a prefilled company or the country picker replaces it,
     * and the picker sets an empty string when its result lacks country_id.
     */
    private String countryId = "0";

    /**
     * Appended to the submit URL path after /sys_id/; stays empty when no JSON extra with data is
     * given, so the URL then ends in /sys_id/.
     */
    private String sysId = "";

    /**
     * Mirrors the terms checkbox; only cbChecked flips it, and isFormComplete returns false while
     * it is false.
     */
    private boolean agreed = false;

    /**
     * Holds the last submitted values; set only by collectFormData and written to AppPrefs after a
     * status 1 response, from where initView can read it back for prefilling.
     */
    private SellerCodeCompany company;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_code;
    }

    /**
     * 回退键监听
     * @param isUseDefault
     * @return
     */
    @Override
    protected boolean handleBackKey(boolean isUseDefault) {
        // Hardware back goes through the same exit confirmation as the title back button instead
        // of closing at once.
        back();
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowHeightAdjuster.attach(findViewById(android.R.id.content));
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, top_view);

        // Each call passes a key, an English default and a string resource for one label.
        LanguageUtils.setLocalizedText("company_name", "Company Name", R.string.company_name, tv_company_name_tag);
        LanguageUtils.setLocalizedText("tax_number", "Tax Number", R.string.tax_number, tv_tax_number_tag);
        LanguageUtils.setLocalizedText("contact_person", "Name", R.string.contact_person, tv_contact_person_tag);
        LanguageUtils.setLocalizedText("contact_number", "Tel.", R.string.contact_number, tv_tel_tag);
        LanguageUtils.setLocalizedText("e_mail", "E-mail", R.string.e_mail, tv_e_mail_tag);
        LanguageUtils.setLocalizedText("street_one", "Street Address 1", R.string.street_one, tv_street_one_tag);
        LanguageUtils.setLocalizedText("street_two", "Street Address 2", R.string.street_two, tv_street_two_tag);
        LanguageUtils.setLocalizedText("city", "City", R.string.city, tv_city_tag);
        LanguageUtils.setLocalizedText("province", "Provinces", R.string.province, tv_province_tag);
        LanguageUtils.setLocalizedText("country", "Country/Region", R.string.country, tv_country_region_tag);
        LanguageUtils.setLocalizedText("sure_apply", "Confirm", R.string.sure_apply, tv_sure_apply);
        LanguageUtils.setLocalizedText("apply_code", "Apply for a password", R.string.apply_code, tv_apply_code_title);
        LanguageUtils.setLocalizedText("treaty", "I agree to the terms and conditions and the privacy policy", R.string.treaty, tv_apply_code);

        // The checkbox starts unchecked to match agreed; it has no click binding of its own, so
        // toggling happens through the surrounding ll_apply_code row.
        cb_apply_code.setChecked(agreed);

        // Paint.setFlags replaces every flag with underline only, which also clears anti-aliasing;
        // the next line turns it back on.
        tv_apply_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tv_apply_code.getPaint().setAntiAlias(true);// 抗锯齿
    }

    @Override
    protected void initView() {
        String jsonString = "";
        if (getIntent() != null) {
            // A missing extra becomes an empty string, so the single emptiness check below covers
            // both cases.
            jsonString = getIntent().getStringExtra("json") == null ? "" : getIntent().getStringExtra("json");
        }

        // With no JSON nothing is prefilled and sysId stays empty.
        if (!StringUtils.isEmpty(jsonString)) {
            SellerCode sellerCode = JsonParser.parserJson(jsonString, SellerCode.class);
            if (sellerCode != null && sellerCode.getData() != null) {
                SellerCodeData data = sellerCode.getData();
                sysId = data.getSys_id();
                // A company in the response is used first; otherwise the apply info saved after an
                // earlier status 1 submit is parsed, and a null parse result is ignored by
                // fillCompany.
                if (data.getCompany() != null) {
                    fillCompany(data.getCompany());
                } else {
                    fillCompany(JsonParser.parserJson(AppPrefs.getApplyInfo(), SellerCodeCompany.class));
                }
            }
        }
    }

    /**
     * The parameter shadows the company field, which this method leaves unchanged. Each setText
     * fires the bound text watchers, so the confirm button is re-evaluated, but it stays disabled
     * unless the terms row has already been toggled.
     */
    private void fillCompany(SellerCodeCompany company) {
        if (company != null) {
            et_company_name.setText(StringUtils.unescapeHtml(company.getComp_name()));
            et_tax_number.setText(StringUtils.unescapeHtml(company.getTax_no()));
            et_contact_person.setText(StringUtils.unescapeHtml(company.getContact()));
            et_tel.setText(StringUtils.unescapeHtml(company.getMobile()));
            et_e_mail.setText(StringUtils.unescapeHtml(company.getEmail()));
            et_street_one.setText(StringUtils.unescapeHtml(company.getAddress_street1()));
            et_street_two.setText(StringUtils.unescapeHtml(company.getAddress_street2()));
            et_city.setText(StringUtils.unescapeHtml(company.getAddress_city()));
            et_province.setText(StringUtils.unescapeHtml(company.getAddress_provinces()));
            tv_country_region.setText(StringUtils.unescapeHtml(company.getCountry_name()));
            // countryId takes the company's id so a submit without picking a country again reuses
            // it.
            countryId = company.getCountry_id();

            top_layout.setFocusable(true);
            top_layout.setFocusableInTouchMode(true);
        }
    }

    /**
     * Re-evaluates the confirm button after edits to these six inputs only. Street two, city and
     * province do not trigger it.
     */
    @OnTextChanged(value = {R.id.et_apply_code_company_name, R.id.et_apply_code_tax_number, R.id.et_apply_code_contact_person, R.id.et_apply_code_tel, R.id.et_apply_code_e_mail, R.id.et_apply_code_street_one}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void etCheck(Editable editable) {
        // A disabled view does not dispatch clicks, so sureApply cannot be reached from the
        // button; the two drawables give the enabled and disabled look.
        if (isFormComplete()) {
            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply);
            tv_sure_apply.setEnabled(true);
        } else {
            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply_error);
            tv_sure_apply.setEnabled(false);
        }
    }

    /**
     * 检测是否可点击确认注册
     */
    private boolean isFormComplete() {
        // The message is assembled but only its emptiness decides the result: each empty required
        // field, or a false agreed, appends text. Example: all five fields filled and agreed false
        // appends only the treaty text, so the result is false. Street addresses, city, province
        // and country are not checked.
        String toastMsg = "";
        if (StringUtils.isEditTextEmpty(et_company_name)) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("company_name", "Company Name", R.string.company_name) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_tax_number)) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("tax_number", "Tax Number", R.string.tax_number) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_contact_person)) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("contact_person", "Name", R.string.contact_person) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_tel)) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("contact_number", "Tel.", R.string.contact_number) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (StringUtils.isEditTextEmpty(et_e_mail)) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("e_mail", "E-mail", R.string.e_mail) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }
        if (!agreed) {
            toastMsg += LanguageUtils.getLocalizedTextOrDefault("treaty", "I agree to the terms and conditions and the privacy policy", R.string.treaty);
        }
        if (StringUtils.isEmpty(toastMsg)) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.ll_apply_code)
    void cbChecked() {
        // Flip first, then sync the checkbox and recompute, so the button reflects the new value.
        agreed = !agreed;
        cb_apply_code.setChecked(agreed);
        if (isFormComplete()) {
            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply);
            tv_sure_apply.setEnabled(true);
        } else {
            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply_error);
            tv_sure_apply.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_apply_code_title_back)
    void back() {
        // Only a confirm listener is set; confirming opens shop selection and then finishes this
        // activity.
        HintDialog hintDialog = new HintDialog(ApplyCodeActivity.this);
        hintDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_exit", "Are you sure you want to exit", R.string.ays_you_want_to_exit));
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActivityUtils.gotoShopSelectWithAnim(ApplyCodeActivity.this, null, true);
                finish();
            }
        });
        hintDialog.show();
    }

    @OnClick(R.id.tv_apply_code_country_region)
    void changeCR() {
        // Request code 5 is the one onActivityResult matches to read the chosen country.
        Intent intent = new Intent(activityContext, CountrySelectActivity.class);
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.tv_apply_code)
    void readMsg() {
        AppInfo.isEnglish();
        // Opens the terms page through an ACTION_VIEW intent, handled by whichever app the system
        // picks for the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.shop.example/Privacy.html"));
        startActivity(intent);
    }

    @OnClick(R.id.tv_sure_apply)
    void sureApply() {

        // Checked again because sureApply is also called directly after a relogin, bypassing the
        // button's enabled state.
        if (!isFormComplete()) {
            return;
        }
        // Only the email's format is validated; the other fields pass once non-empty.
        if (!StringUtils.isEmail(et_e_mail.getText().toString())) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("incorrect_mailbox_format", "Please input a valid email address", R.string.incorrect_mailbox_format));
            return;
        }
        // Each path below ends in hideLoading except a successful 999 relogin, which hands over to
        // a fresh sureApply call.
        showLoading();
        // collectFormData also rebuilds the company field, so it matches exactly what is posted.
        final Map<String, String> paramsMap = collectFormData();
        String url = AppUrl.getApplyStoreUrl() + "/sys_id/" + sysId;

        NetManager.doPost(activityContext, url, paramsMap, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                // A network failure only hides the loader; the entered values stay in the form for
                // another try.
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                // A body that does not parse gives null, which just hides the loader.
                SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);

                if (submitResult != null) {
                    // 999 triggers a login with stored credentials; on success the whole submit
                    // runs again from validation, on failure the loader is hidden.
                    if (submitResult.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                sureApply();
                            }
                        });
                    } else {
                        // Only status 1 counts as success; any other status hides the loader
                        // without showing a message.
                        if (submitResult.getStatus() == 1) {
                            // The saved JSON carries the submitted fields and country id but no
                            // country name, since collectFormData sets none.
                            AppPrefs.setApplyInfo(JsonParser.createJson(company));
                            ToastUtils.showToast(submitResult.getInfo());
                            AppActivityUtils.gotoShopSelectWithAnim(ApplyCodeActivity.this, null, true);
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

    /**
     * Reads each field through getTrimmedText into both the company object and the map; the phone
     * also has every space removed, so "123 456 78" becomes "12345678". Map keys are the parameter
     * names posted to the server.
     */
    private Map<String, String> collectFormData() {
        Map<String, String> paramsMap = new HashMap<>();
        // A new object on every call, replacing any earlier one.
        company = new SellerCodeCompany();
        company.setComp_name(StringUtils.getTrimmedText(et_company_name));
        company.setTax_no(StringUtils.getTrimmedText(et_tax_number));
        company.setContact(StringUtils.getTrimmedText(et_contact_person));
        company.setMobile(StringUtils.getTrimmedText(et_tel).replace(" ", ""));
        company.setEmail(StringUtils.getTrimmedText(et_e_mail));
        company.setAddress_street1(StringUtils.getTrimmedText(et_street_one));
        company.setAddress_street2(StringUtils.getTrimmedText(et_street_two));
        company.setAddress_city(StringUtils.getTrimmedText(et_city));
        company.setAddress_provinces(StringUtils.getTrimmedText(et_province));
        company.setCountry_id(countryId);

        paramsMap.put("comp_name", StringUtils.getTrimmedText(et_company_name));
        paramsMap.put("tax_no", StringUtils.getTrimmedText(et_tax_number));
        paramsMap.put("contact", StringUtils.getTrimmedText(et_contact_person));
        paramsMap.put("mobile", StringUtils.getTrimmedText(et_tel).replace(" ", ""));
        paramsMap.put("email", StringUtils.getTrimmedText(et_e_mail));
        paramsMap.put("address_street1", StringUtils.getTrimmedText(et_street_one));
        paramsMap.put("address_street2", StringUtils.getTrimmedText(et_street_two));
        paramsMap.put("address_city", StringUtils.getTrimmedText(et_city));
        paramsMap.put("address_provinces", StringUtils.getTrimmedText(et_province));
        paramsMap.put("country_id", countryId);
        return paramsMap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves countryId and the label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String message = bundle.getString("country", "");
                        // A result without country_id sets countryId to an empty string, not back
                        // to "0".
                        countryId = bundle.getString("country_id", "");
                        // The label switches to the normal text colour once a chosen country is
                        // shown.
                        tv_country_region.setTextColor(getResources().getColor(R.color.text_color_normal));
                        tv_country_region.setText(message);
                        // Same enable rule as after text edits; the country itself is not part of
                        // it.
                        if (isFormComplete()) {
                            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply);
                            tv_sure_apply.setEnabled(true);
                        } else {
                            tv_sure_apply.setBackgroundResource(R.drawable.sure_apply_error);
                            tv_sure_apply.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    }

}
