/*
 * Runs the screen for adding a new shipping address or editing a saved one; the mode depends on
 * whether the launching intent carries a non-empty "id" extra. initView reads that id and, in edit
 * mode, shows the delete row and calls loadAddress, which passes the server's address to fillForm.
 * The country comes from a picker screen started with request code 5, and onActivityResult copies
 * its name to the form and its id into countryId. Saving runs isInputValid, then
 * buildSubmitParams, then posts to the create or update URL. A status 1 reply hands the address id
 * back to the caller with RESULT_OK.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.address.AddressEdit;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.WindowHeightAdjuster;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.top_layout) RelativeLayout top_layout;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.top_view) View top_view;

    @BindView(R.id.contact_et) EditText contact_et;
    @BindView(R.id.street1_et) EditText street1_et;
    @BindView(R.id.street2_et) EditText street2_et;
    @BindView(R.id.city_et) EditText city_et;
    @BindView(R.id.provinces_et) EditText provinces_et;
    @BindView(R.id.country_name_tv) TextView country_name_tv;
    @BindView(R.id.post_code_et) EditText post_code_et;
    @BindView(R.id.mobile_et) EditText mobile_et;
    @BindView(R.id.phone_et) EditText phone_et;
    @BindView(R.id.email_et) EditText email_et;
    @BindView(R.id.delete_layout) RelativeLayout delete_layout;
    @BindView(R.id.default_addr_sw) Switch default_addr_sw;
    @BindView(R.id.OK_btn) Button ok_btn;

    @BindView(R.id.contact_tag) TextView contact_tag;
    @BindView(R.id.street1_tag) TextView street1_tag;
    @BindView(R.id.street2_tag) TextView street2_tag;
    @BindView(R.id.city_tag) TextView city_tag;
    @BindView(R.id.provinces_tag) TextView provinces_tag;
    @BindView(R.id.country_name_tag) TextView country_name_tag;
    @BindView(R.id.post_code_tag) TextView post_code_tag;
    @BindView(R.id.phone_tag) TextView phone_tag;
    @BindView(R.id.mobile_tag) TextView mobile_tag;
    @BindView(R.id.email_tag) TextView email_tag;
    @BindView(R.id.default_addr_tv) TextView default_addr_tv;
    @BindView(R.id.del_addr_tv) TextView del_addr_tv;
    
    /**
     * An empty string means add mode. initView reads the extra with a default of "", so this never
     * becomes null and the equals("") checks below stay valid. In edit mode the value is appended
     * to URLs as "/id/" + addressId and sent as the "id" parameter.
     */
    private String addressId = "";
    /**
     * Set only from the picker result or from the loaded address, and sent as "country_id".
     * Validation checks the displayed country name, not this field.
     */
    private String countryId;

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no "addr_id".
     */
    @OnClick(R.id.back_btn)
    void back(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, except that a cancelled country picker makes the
        // post code field focusable again. Request code 5 is the country picker, which is
        // started both from selectCountry and from the provinces "Next" action.
        if (resultCode != RESULT_OK) {
            if (requestCode == 5) post_code_et.setFocusableInTouchMode(true);
            return;
        }

        // On success, a picker result with no extras leaves countryId and the shown name
        // unchanged, but focus still moves to the post code field.
        if(requestCode == 5){//Country
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String countryName = bundle.getString("country", "");
                countryId = bundle.getString("country_id", "");
                // The label switches to the normal text colour; fillForm does the same when a
                // saved country is loaded.
                country_name_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
                country_name_tv.setText(countryName);
            }
            ViewUtils.requestEditFocus(post_code_et);
            // The keyboard is posted 200 ms after the focus request instead of being shown in the
            // same step.
            post_code_et.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showKeyboard(activityContext, post_code_et);
                }
            }, 200);
        }
    }

    @OnClick(R.id.country_name_layout)
    void selectCountry(){
        Intent country = new Intent(activityContext,CountrySelectActivity.class);
        AddressEditActivity.this.startActivityForResult(country, 5);
    };

    @OnClick(R.id.delete_layout)
    void showDeleteHint(){
        HintDialog deleteDialog = new HintDialog(activityContext);
        deleteDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress();
            }
        });
        deleteDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("confirm_to_delete_it", "Confirm to delete it?", R.string.confirm_to_delete_it));

        deleteDialog.show();
    }

    @OnClick(R.id.OK_btn)
    void submitAddress(){
        if(!isInputValid()) return;
        Map<String,String> params = buildSubmitParams();
        showLoading();
        // Example: with addressId "" the request goes to the create URL; with addressId "42" it
        // goes to the update URL plus "/id/42".
        String url = addressId.equals("") ? AppUrl.getAddressNewUrl() : AppUrl.getAddressUpdateUrl()+"/id/"+addressId;
        NetManager.doPost(activityContext, url, params, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                SubmitResult result = JsonParser.parserJson(json, SubmitResult.class);
                if(result != null){
                    if(result.getStatus() == 999){
                        // status 999: log in again with the stored credentials, then retry
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String json) {
                                // The retry re-runs the whole submit, so validation and parameter
                                // building read the form again and showLoading is called again.
                                submitAddress();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();

                            }
                        });
                    }else{
                        // Any status other than 1 or 999 only hides the loading indicator; the
                        // screen stays open with no message.
                        if(result.getStatus() == 1){
                            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("save_success", "Save success", R.string.save_success));
                            Intent intent = new Intent();
                            // A new address reports the id the server returned, for example result
                            // id 17 gives "17". An edit echoes the existing id back.
                            if(addressId.equals("")){
                                intent.putExtra("addr_id", String.valueOf(result.getId()));
                            }else{
                                intent.putExtra("addr_id", addressId);
                            }
                            // The result is set before finish() so the caller receives RESULT_OK
                            // together with "addr_id".
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        hideLoading();
                    }
                }else{
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                hideLoading();

            }
        });
    }

    private boolean isInputValid() {
        String errorHint = "";
        int errorCount = 0;

        if(StringUtils.isEditTextEmpty(contact_et)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("contact_person", "Name", R.string.contact_person) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        if(StringUtils.isEditTextEmpty(street1_et)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("street_one", "Address Line 1", R.string.street_one) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        if(StringUtils.isEditTextEmpty(city_et)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("city", "City", R.string.city) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        if(StringUtils.isTextViewEmpty(country_name_tv)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("country", "Country/Region", R.string.country) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        if(StringUtils.isEditTextEmpty(post_code_et)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("zip_code", "Zip code", R.string.zip_code) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        if(StringUtils.isEditTextEmpty(phone_et)){
            errorCount++; errorHint += LanguageUtils.getLocalizedTextOrDefault("contact_number", "Contact number", R.string.contact_number) + " : " + LanguageUtils.getLocalizedTextOrDefault("is_empty", "Is empty", R.string.is_empty) + "\n";
        }

        // Any error blocks the submit. When exactly five fields are empty, a generic prompt is
        // shown. Otherwise the lines are joined and trimmed, for example an empty name and city
        // gives "Name : Is empty\nCity : Is empty".
        if(errorCount != 0){
            if(errorCount == 5){
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_enter_information", "Please enter the information", R.string.pls_enter_information));

            }else{
                ToastUtils.showToast(errorHint.trim());
            }
            return false;
        }

        return true;
    }

    /**
     * Every text value is trimmed. "id" is "" in add mode, and "country_id" is whatever countryId
     * holds at this moment.
     */
    private Map<String,String> buildSubmitParams(){
        Map<String,String> params = new HashMap<>();
        params.put("id", addressId);
        params.put("contact", contact_et.getText().toString().trim());
        params.put("street1", street1_et.getText().toString().trim());
        params.put("city", city_et.getText().toString().trim());
        params.put("country_id", countryId);
        params.put("post_code", post_code_et.getText().toString().trim());
        params.put("mobile", mobile_et.getText().toString().trim());
        params.put("phone", phone_et.getText().toString().trim());
        params.put("email", email_et.getText().toString().trim());
        params.put("provinces", provinces_et.getText().toString().trim());
        params.put("street2", street2_et.getText().toString().trim());
        params.put("default_courier",et_address_courier_name.getText().toString().trim());
        params.put("client_number",et_company_guest_number.getText().toString().trim());

        // The switch is sent as "1" or "0", the same encoding fillForm reads back from
        // getIs_default.
        if (default_addr_sw.isChecked()) {
            params.put("is_default","1");
        } else {
            params.put("is_default","0");
        }
        return params;
    }

    /**
     * Sends a GET to the delete URL with "/id/" + addressId and handles the reply the same way as
     * submitAddress. A status 999 reply logs in again and calls deleteAddress again.
     */
    private void deleteAddress() {
        showLoading();
        final String url = AppUrl.getAddressDeleteUrl()+"/id/"+addressId;
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                SubmitResult result = JsonParser.parserJson(json, SubmitResult.class);
                if(result != null){
                    if(result.getStatus() == 999){
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String json) {
                                deleteAddress();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    }else{
                        if(result.getStatus() == 1){
                            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("delete_success", "Delete success", R.string.delete_success));
                            // Finishes without setResult, so the caller sees RESULT_CANCELED even
                            // after a successful delete.
                            finish();
                        }
                        hideLoading();
                    }
                }else{
                    hideLoading();
                }

            }

            @Override
            public void onFail(Throwable throwable) {
                hideLoading();

            }
        });
    }

    /**
     * Fetches the saved address for addressId. Status 999 logs in again and retries, and status 1
     * fills the form. Every other outcome, including a reply that cannot be parsed, only hides the
     * loading indicator.
     */
    private void loadAddress() {
        showLoading();
        String url = AppUrl.getAddressEditUrl()+"/id/"+addressId;
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                AddressEdit result = JsonParser.parserJson(json, AddressEdit.class);
                if(result != null){
                    if(result.getStatus() == 999){
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String json) {
                                loadAddress();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    }else{
                        if(result.getStatus() == 1){
                            fillForm(result.getRs());
                            hideLoading();
                        }
                        hideLoading();
                    }
                }else{
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        // Chooses the mode from the intent. A missing bundle or a missing "id" extra both leave
        // addressId as "", which means add mode.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            addressId = bundle.getString("id", "");
        }

        if("".equals(addressId)){
            delete_layout.setVisibility(View.GONE);
            title_tv.setText(LanguageUtils.getLocalizedTextOrDefault("add_addr", "Add address", R.string.add_addr));
        }else {
            delete_layout.setVisibility(View.VISIBLE);
            title_tv.setText(LanguageUtils.getLocalizedTextOrDefault("edit_addr", "Edit the address", R.string.edit_addr));
            // Only edit mode fetches from the server. Add mode starts with an empty form.
            loadAddress();
        }
        
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowHeightAdjuster.attach(findViewById(android.R.id.content));
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, top_view);

        LanguageUtils.setLocalizedTextOrResource("add_addr", "Add address", R.string.add_addr, title_tv);
        LanguageUtils.setLocalizedTextOrResource("save", "Save", R.string.save, ok_btn);
        LanguageUtils.setLocalizedTextOrResource("set_def_addr", "Set default", R.string.set_def_addr, default_addr_tv);
        LanguageUtils.setLocalizedTextOrResource("del_shipping_addr", "Delete", R.string.del_shipping_addr, del_addr_tv);

        // Only the six fields that isInputValid checks get the "Required" hint.
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, contact_et);
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, street1_et);
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, city_et);
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, country_name_tv);
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, post_code_et);
        LanguageUtils.setLocalizedHintOrResource("required", "Required", R.string.required, phone_et);

        contact_tag.setText(LanguageUtils.getLocalizedTextOrDefault("contact_person", "Name", R.string.contact_person) + ":");

        street1_tag.setText(LanguageUtils.getLocalizedTextOrDefault("street_one", "Address Line 1", R.string.street_one) + ":");

        street2_tag.setText(LanguageUtils.getLocalizedTextOrDefault("street_two", "Address Line 2", R.string.street_two) + ":");

        city_tag.setText(LanguageUtils.getLocalizedTextOrDefault("city", "City", R.string.city) + ":");
        
        provinces_tag.setText(LanguageUtils.getLocalizedTextOrDefault("province", "State", R.string.province) + ":");
        
        country_name_tag.setText(LanguageUtils.getLocalizedTextOrDefault("country", "Country/Region", R.string.country) + ":");
        
        post_code_tag.setText(LanguageUtils.getLocalizedTextOrDefault("zip_code", "Zip code", R.string.zip_code) + ":");

        phone_tag.setText(LanguageUtils.getLocalizedTextOrDefault("contact_number", "Contact number", R.string.contact_number) + ":");

        mobile_tag.setText(LanguageUtils.getLocalizedTextOrDefault("cellphone_number", "Phone Number", R.string.cellphone_number) + ":");

        email_tag.setText(LanguageUtils.getLocalizedTextOrDefault("e_mail", "E-mail", R.string.e_mail) + ":");

        tv_courier_name_tag.setText(LanguageUtils.getLangValue("default_deliveryman_name") + ":");
        tv_company_guest_number_tag.setText(LanguageUtils.getLangValue("shipping_company_guest_number") + ":");
        // When the caller passes is_empty_list as true, the default switch starts checked. In edit
        // mode fillForm later sets the switch from the loaded address.
        if(getIntent().getBooleanExtra("is_empty_list", false)){
            default_addr_sw.setChecked(true);
        }


        // Pressing Next in the provinces field opens the country picker. First the post code field
        // loses focus and is made unfocusable, so the Next action does not move input into it
        // while the picker opens. onActivityResult later restores it, through requestEditFocus on
        // success or setFocusableInTouchMode on cancel.
        provinces_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    post_code_et.clearFocus();
                    post_code_et.setFocusable(false);
                    Intent country = new Intent(activityContext,CountrySelectActivity.class);
                    AddressEditActivity.this.startActivityForResult(country, 5);
                }
                // Returning false leaves the action unconsumed, so the editor's default Next
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Copies a loaded address into the form. Text fields pass through StringUtils.unescapeHtml,
     * while mobile and phone are set as received. countryId is also taken from the address, so
     * saving without picking a new country keeps the stored one.
     */
    private void fillForm(AddressInfo addressInfo){
        contact_et.setText(StringUtils.unescapeHtml(addressInfo.getContact()));
        street1_et.setText(StringUtils.unescapeHtml(addressInfo.getStreet1()));
        street2_et.setText(StringUtils.unescapeHtml(addressInfo.getStreet2()));
        city_et.setText(StringUtils.unescapeHtml(addressInfo.getCity()));
        provinces_et.setText(StringUtils.unescapeHtml(addressInfo.getProvinces()));
        country_name_tv.setText(StringUtils.unescapeHtml(addressInfo.getCountry_name()));
        country_name_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
        countryId = addressInfo.getCountry_id();
        post_code_et.setText(StringUtils.unescapeHtml(addressInfo.getPost_code()));
        mobile_et.setText(addressInfo.getMobile());
        phone_et.setText(addressInfo.getPhone());
        email_et.setText(StringUtils.unescapeHtml(addressInfo.getEmail()));
        et_address_courier_name.setText(StringUtils.unescapeHtml(addressInfo.getDefault_courier()));
        et_company_guest_number.setText(StringUtils.unescapeHtml(addressInfo.getClient_number()));
        // Any value other than "1" unchecks the default switch.
        if (addressInfo.getIs_default().equals("1")) {
            default_addr_sw.setChecked(true);
        } else {
            default_addr_sw.setChecked(false);
        }
    }

    /**
     * The courier name and client number fields are read by buildSubmitParams as "default_courier"
     * and "client_number" and filled by fillForm.
     */
    @BindView(R.id.tv_courier_name_tag)
    TextView tv_courier_name_tag;
    @BindView(R.id.et_courier_name)
    EditText et_address_courier_name;

    @BindView(R.id.tv_company_guest_number_tag)
    TextView tv_company_guest_number_tag;
    @BindView(R.id.et_company_guest_number)
    EditText et_company_guest_number;
}
