/*
 * Shows the merchant's contact details under localized labels. initData sizes the top bar and sets
 * the title and the label texts through LanguageUtils, with English defaults. initView reads the
 * stored store JSON from AppPrefs, parses it into StoreInfo and fills the value fields. When the
 * stored JSON is empty or cannot be parsed, the value fields keep whatever text the layout gives
 * them.
 */
package com.torritor.mixture.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

public class ContactMerchantActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.shop_name_tag)
    TextView shop_name_tag;
    @BindView(R.id.shop_name_tv)
    TextView shop_name_tv;
    @BindView(R.id.shop_contact_tag)
    TextView shop_contact_tag;
    @BindView(R.id.shop_contact_tv)
    TextView shop_contact_tv;
    @BindView(R.id.shop_phone_tag)
    TextView shop_phone_tag;
    @BindView(R.id.shop_phone_tv)
    TextView shop_phone_tv;
    @BindView(R.id.shop_e_mail_tag)
    TextView shop_e_mail_tag;
    @BindView(R.id.shop_e_mail_tv)
    TextView shop_e_mail_tv;
    @BindView(R.id.shop_addr_tag)
    TextView shop_addr_tag;
    @BindView(R.id.shop_addr_tv)
    TextView shop_addr_tv;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Stretches the top bar and the spacer view so the title clears the status bar.
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, top_view);

        title_tv.setText(LanguageUtils.getLocalizedTextOrDefault("contact_merchants", "Contact merchants", R.string.contact_merchants));
        shop_name_tag.setText(LanguageUtils.getLocalizedTextOrDefault("corporate_name", "Corporate name", R.string.corporate_name));
        shop_contact_tag.setText(LanguageUtils.getLocalizedTextOrDefault("contact_person", "Name", R.string.contact_person));
        shop_phone_tag.setText(LanguageUtils.getLocalizedTextOrDefault("contact_number", "Contact number", R.string.contact_number));
        shop_e_mail_tag.setText(LanguageUtils.getLocalizedTextOrDefault("e_mail", "E-mail", R.string.e_mail));
        shop_addr_tag.setText(LanguageUtils.getLocalizedTextOrDefault("addr", "Address", R.string.addr));

    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {

        // Store details come only from what was last saved in AppPrefs; no request is made here.
        String storeJson = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeJson)) {
            StoreInfo storeInfo = JsonParser.parserJson(storeJson, StoreInfo.class);
            if (storeInfo != null) {

                // The shop name is read from its own preference rather than from StoreInfo.
                shop_name_tv.setText(AppPrefs.getShopSysName());
                shop_contact_tv.setText(storeInfo.getContact());
                shop_phone_tv.setText(storeInfo.getPhone());
                shop_e_mail_tv.setText(storeInfo.getEmail());
                // Joins six address parts, each on its own line, and skips empty ones. For
                // example, street1 "1 Main St", an empty street2 and city "Springfield" begin "1
                // Main St\nSpringfield\n", and the result always ends with a newline unless every
                // part is empty.
                shop_addr_tv.setText(
                        formatAddress(storeInfo.getAddress_street1())
                                + formatAddress(storeInfo.getAddress_street2())
                                + formatAddress(storeInfo.getAddress_city())
                                + formatAddress(storeInfo.getAddress_provinces())
                                + formatAddress(storeInfo.getCountry_name())
                                + formatAddress(storeInfo.getPost_code())
                );
            }
        }
    }

    /**
     * Returns an empty string for an empty part, otherwise the part followed by a newline.
     */
    private String formatAddress(String addr) {
        return StringUtils.isEmpty(addr) ? "" : addr + "\n";
    }

    /**
     * Sends the back key through back(), so it finishes the screen just as the back button does.
     */
    @Override
    protected boolean handleBackKey(boolean isBackKey) {
        back();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_merchant;
    }

}
